/*
 * Binds one form field model (Type146EditText) into a reusable row: the inputType string picks
 * either a configured edit text or a spinner of options. It then applies colour, font, line count,
 * height and icons, and wires listeners that write the entered value and its validity back into
 * the model before calling the onChange and validateForm callbacks. Date, time and dateTime fields
 * open platform picker dialogs on focus or click. The picker listeners fill the shared Calendar
 * dateAndTime and write formatted text into the field; for dateTime the date listener chains into
 * the time picker. bind must run before the pickers, because every listener reads the current
 * item.
 */
package com.renralin.adapters.items

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.ItemEdittext146Binding
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.data
import com.renralin.extentions.dataTime
import com.renralin.extentions.default
import com.renralin.extentions.email
import com.renralin.extentions.getColor
import com.renralin.extentions.getColorBrand
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.maxLength
import com.renralin.extentions.password
import com.renralin.extentions.passwordNumber
import com.renralin.extentions.show
import com.renralin.extentions.showKeyboard
import com.renralin.extentions.textMultiLine
import com.renralin.extentions.tintRes
import com.renralin.extentions.time
import com.renralin.helpers.AnalyticsHelper
import com.renralin.helpers.EditTextValidationHelper
import com.renralin.model.FlexType
import com.renralin.model.FormData
import com.renralin.model.Length
import com.renralin.model.Type
import com.renralin.model.Type146EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * onChange receives the item id, the current text and the item's own onChange string, not its
 * formId. validateForm receives the formId. hideKeyboard runs before each picker opens and on the
 * IME action for the last field. onScrollEnded is only passed on to JavaHolder.
 */
class EditText146Holder(
    val binding: ItemEdittext146Binding,
    private val onChange: (id: String, text: String, formId: String) -> Unit = { _, _, _ -> },
    private val validateForm: (formId: String) -> Unit = {},
    onScrollEnded: (blockId: String) -> Unit = {},
    internal val openUrl: (url: String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {}
): JavaHolder(binding.root, onScrollEnded = onScrollEnded) {

    // These overrides give the base JavaHolder its views: container for margin, padding,
    // foreground and background, and block as the block view.
    override fun getViewForMargin(): ViewGroup? = binding.container
    override fun getViewForPadding(): ConstraintLayout? = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    var _position = 0
    var width = 0

    // Both are copied from layoutParams at the end of bind, so they may hold the negative
    // WRAP_CONTENT or MATCH_PARENT constants rather than pixel sizes.
    var containerHeight = 0
    var blockHeight = 0

    // Listeners read this property when they fire, not when they are created, so after a rebind
    // they act on the new item.
    var item: Type146EditText? = null

    var editTextType = 0

    // This is the coroutine started by the latest non-empty text change; the next change cancels
    // it if it has not completed.
    var job: Job? = null

    // This is true only for the "picker" inputType; it selects the spinner branch in bind.
    var isSpinner = false


    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        // The cast throws ClassCastException for any other Type, so this holder must only be bound
        // to Type146EditText items.
        item = trendingItem as Type146EditText

        // The item is stored as the styled action before super.bind, and setIcon later reads it
        // back through getItemActionStyled.
        setItemActionStyled(item as FlexType?)

        super.bind(trendingItem, position)


        // The holder is reused, so the Calendar is reset to millisecond 0. Fields the user does
        // not pick keep the values of that instant in the Calendar's time zone.
        dateAndTime.timeInMillis = 0L

        val id = this.item?.id ?: ""
        val editText = binding.editText

        // Clearing the spinner listener means that a non-picker item bound here gets no callbacks
        // left over from a previous picker item.
        isSpinner = false
        binding.spinnerText.onItemSelectedListener = null
        binding.spinnerText.show(false)
        binding.editText.show(true)

        // date, time and dateTime turn off the soft keyboard on focus because their text comes
        // from the pickers. "picker" hides the edit text and leaves its input configuration
        // unchanged.
        when (item?.inputType) {
            "textMultiline" -> {
                editText.textMultiLine()
                binding.editText.setShowSoftInputOnFocus(true)
            }
            "passwordNumber" -> {
                editText.passwordNumber()
                binding.editText.setShowSoftInputOnFocus(true)
            }
            "date" -> {
                editText.data()
                binding.editText.setShowSoftInputOnFocus(false)
            }
            "time" -> {
                editText.time()
                binding.editText.setShowSoftInputOnFocus(false)
            }
            "email" -> {
                editText.email()
                binding.editText.setShowSoftInputOnFocus(true)
            }
            "password" -> {
                editText.password()
                binding.editText.setShowSoftInputOnFocus(true)
            }
            "dateTime" -> {
                editText.dataTime()
                binding.editText.setShowSoftInputOnFocus(false)
            }
            "picker" -> {
                isSpinner = true
                binding.spinnerText.show(true)
                binding.editText.show(false)
            }
            else -> {
                editText.default()
            }
        }

        item?.hint?.let {
            binding.editText.hint =  it
        }

        val spinnerAdapter: EditText146SpinnerAdapter
        val options = item?.options
        if (isSpinner && options != null) {

            // names and values use the same filter, so index i refers to the same option in both.
            // Example: options (A,1), (null,2), (C,3) give names [A, C] and values [1, 3].
            val names = options
                .filter { it.name != null && it.value != null }
                .mapNotNull { it.name }
                .toMutableList()
            val values = options
                .filter { it.name != null && it.value != null }
                .mapNotNull { it.value }
                .toMutableList()

            // The hint is inserted at index 0 in both lists so they stay aligned. With hint
            // "Choose", the lists become [Choose, A, C] and [Choose, 1, 3], so position 2 yields
            // value 3.
            item?.hint?.let { hint ->
                names.add(0, hint)
                values.add(0, hint)
            }

            // If no app style colours are available, the colour falls back to black.
            val styleColor = item?.style?.font?.color ?: "#000000"
            val fontSize = item?.style?.font?.size ?: 17f
            val textStyle = item?.tStyle ?: 0
            val colorId = getAppStyle()?.colors?.let {
                it.getColor(styleColor)
            } ?: Color.BLACK

            spinnerAdapter = EditText146SpinnerAdapter(
                names, fontSize, this, binding.spinnerText.context
            )

            binding.spinnerText.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Saving the position on the model lets a later bind restore it through
                    // setSelection.
                    item?.in_app_selectedItemPosition = position
                    (parent?.getChildAt(0) as? TextView)?.setTextSize(fontSize)
                    (parent?.getChildAt(0) as? TextView)?.setTypeface((parent?.getChildAt(0) as? TextView)?.typeface, textStyle)
                    (parent?.getChildAt(0) as? TextView)?.setPadding(0, 0, 0, 0)

                    val formId = item?.formId ?: ""

                    // When a hint exists, position 0 only restyles the text. It leaves item.value
                    // and isValid as they were and does not call validateForm.
                    if (item?.hint != null) {
                        if (position == 0) {
                            // the hint entry is shown dimmed
                            (parent?.getChildAt(0) as? TextView)?.setTextColor(ColorUtils.setAlphaComponent(colorId, 119))
                        } else {
                            (parent?.getChildAt(0) as? TextView)?.setTextColor(colorId)

                            // Any real option counts as valid; getOrNull returns null instead of
                            // throwing if the position is outside values.
                            item?.value = values.getOrNull(position)
                            item?.isValid = true
                            validateForm(formId)
                        }
                    } else {
                        (parent?.getChildAt(0) as? TextView)?.setTextColor(colorId)

                        // Without a hint, every position, including 0, is a real option.
                        item?.value = values.getOrNull(position)
                        item?.isValid = true
                        validateForm(formId)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

            spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)


            binding.spinnerText.adapter = spinnerAdapter
            // The listener is attached before this call. Restoring the saved position, or 0 when
            // none is saved, can therefore fire onItemSelected and write the value again.
            binding.spinnerText.setSelection(item?.in_app_selectedItemPosition ?: 0)
        }


        // A missing length.max leaves the length effectively unlimited through Int.MAX_VALUE.
        binding.editText.maxLength(item?.length?.max ?: Int.MAX_VALUE)

        val formId = item?.formId ?: ""

        binding.editText.tag = FormData(formId, item?.name ?: "", item?.isRequired ?: false)

        binding.editText.afterTextChanged { text ->
            item?.let {
                // The clear button shows only for non-empty text when isClearButtonVisible is not
                // false, so null counts as shown. Tapping it sets empty text, which passes through
                // this listener again and hides the button.
                binding.iconClearText.visibility = if (text.isNotEmpty() && it.isClearButtonVisible != false) {
                    binding.iconClearText.setOnClickListener {_ ->
                        binding.editText.setText("")
                    }
                    View.VISIBLE
                } else {
                    binding.iconClearText.setOnClickListener(null)
                    View.INVISIBLE
                }
            }
            // The email check applies only when inputType equals the one email() sets. Any other
            // input type only needs non-blank text.
            val valid = if (binding.editText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                EditTextValidationHelper.isValidEmail(binding.editText.text.toString())
            } else {
                binding.editText.text.toString().isNotBlank()
            }
            // Only space characters are removed before counting. Example: "12 34" counts 4, but a
            // tab would still count.
            val textLength = binding.editText.text?.toString()?.replace(" ", "")?.length ?: 0
            // The range is inclusive. Example: with min 2 and max 4, "12 34" (4) passes and
            // "12345" (5) fails. When length is null, the defaults of Length() apply.
            val lenValid = textLength in (item!!.length ?: Length()).run { min..max }
            // Both checks must hold, and blank text already fails the first one.
            item!!.isValid = valid && lenValid
            item!!.value = binding.editText.text.toString()

            // The third argument is the item's onChange string, or empty when it is null.
            val onChange = item?.onChange ?: ""
            this.onChange(id, text, onChange)
            validateForm(formId)

            job?.let {
                if (!it.isCompleted) {
                    it.cancel()
                }
            }

            // Empty text returns before a new job starts, so after the text is cleared there is no
            // pending job.
            if (text.isEmpty()) return@afterTextChanged

            job = GlobalScope.launch(Dispatchers.Main) {
            }
        }

        // Focusing a dateTime field opens the date picker first; the time picker follows from
        // dataListener.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                when (item?.inputType) {
                    "date" -> showDataPicker()
                    "time" -> showTimePicker()
                    "dateTime" -> showDataPicker()
                }
            }
        }
        // A click also opens the picker. This covers a field that already has focus, where the
        // focus listener would not fire again.
        binding.editText.setOnClickListener {
            AnalyticsHelper.clickAnalytics(item?.analytics)
            when (item?.inputType) {
                "date" -> showDataPicker()
                "time" -> showTimePicker()
                "dateTime" -> showDataPicker()
            }
        }

        // The focus listener is attached above, so for date and time fields this requestFocus
        // immediately opens the picker as well.
        if (item?.autoKeyboard == true) {
            binding.editText.requestFocus()
            binding.editText.showKeyboard()
        }
        // A null stored value shows as an empty field.
        binding.editText.setText(item?.value ?: "")

        // The hint and the clear icon take their colour from the text colour; the hint uses alpha
        // 128.
        var textColor = Color.BLACK
        val styleColor = item?.style?.font?.color ?: "#000000"
        getAppStyle()?.colors?.let {
            textColor = it.getColor(styleColor)
        }

        binding.editText.setTextColor(textColor)
        binding.editText.setHintTextColor(ColorUtils.setAlphaComponent(textColor, 128))
        binding.iconClearText.setColorFilter(textColor)

        binding.editText.minLines = item?.lines ?: 1
        binding.editText.maxLines = item?.lines ?: 100

        val font = item?.style?.font?.size ?: 17f
        binding.editText.textSize = font

        val textStyle = item?.tStyle ?: 0
        binding.editText.setTypeface(Typeface.create(binding.editText.typeface, textStyle))

        // TextView.height sets both the minimum and maximum height to this pixel value; 0 is used
        // when _height is null.
        binding.editText.height = item?._height ?: 0

        blockHeight = binding.block.layoutParams.height
        containerHeight = binding.container.layoutParams.height

        setIcon(item?.icon)
        setClearTextIcon(item?.isClearButtonVisible)

        // Returning false lets the framework handle the action, such as moving focus. The event is
        // consumed only after hideKeyboard.
        binding.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && v != null) {
                // hide the keyboard when the next field is the last one
                val next = v.focusSearch(View.FOCUS_DOWN)
                if (next != null && next.focusSearch(View.FOCUS_DOWN) == null) {
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    // Only false acts on the view, by hiding the icon with gone(). null and true return with the
    // view unchanged.
    private fun setClearTextIcon(isShown: Boolean?) {
        if (isShown == null) return
        if (!isShown) {
            val cs = ConstraintSet()
            cs.clear(R.id.iconClearText, ConstraintSet.LEFT)
            cs.clear(R.id.iconClearText, ConstraintSet.RIGHT)
            cs.clear(R.id.iconClearText, ConstraintSet.TOP)
            cs.clear(R.id.iconClearText, ConstraintSet.BOTTOM)

            cs.clear(R.id.edit_text, ConstraintSet.RIGHT)
            cs.connect(R.id.edit_text, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            binding.iconClearText.gone()
        }
    }

    // There are three outcomes: an empty or null name hides the icon, a name with no asset file
    // hides it, and an existing file shows it.
    private fun setIcon(icon: String?) {
        if ((icon ?: "").isEmpty()) {
            val cs = ConstraintSet()
            cs.clear(R.id.iconEditText, ConstraintSet.LEFT)
            cs.clear(R.id.iconEditText, ConstraintSet.RIGHT)
            cs.clear(R.id.iconEditText, ConstraintSet.TOP)
            cs.clear(R.id.iconEditText, ConstraintSet.BOTTOM)

            cs.clear(R.id.edit_text, ConstraintSet.LEFT)
            cs.connect(R.id.edit_text, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            binding.iconEditText.gone()
            return
        }
        // This is null when the application is not RenraLin or has no asset registered under this
        // name.
        val file = binding.iconEditText.context.let { it.applicationContext as? RenraLin }?.assetsFiles?.get(icon!!)

        val drawable: Drawable? = file?.let {
            // A file that cannot be decoded still produces an empty GradientDrawable, so the icon
            // slot is shown rather than hidden.
            Drawable.createFromPath(it.path) ?: GradientDrawable()
        }

        if (drawable == null) {
            val cs = ConstraintSet()
            cs.clear(R.id.iconEditText, ConstraintSet.LEFT)
            cs.clear(R.id.iconEditText, ConstraintSet.RIGHT)
            cs.clear(R.id.iconEditText, ConstraintSet.TOP)
            cs.clear(R.id.iconEditText, ConstraintSet.BOTTOM)

            cs.clear(R.id.edit_text, ConstraintSet.LEFT)
            cs.connect(R.id.edit_text, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            binding.iconEditText.gone()
            return
        }

        binding.iconEditText.setImageDrawable(drawable)
        binding.iconEditText.show(true)

        // The font size is used as the icon size. It is applied only when its getPx is larger than
        // that of 24. Example: size 30 resizes the icon to 30, while the default 17 keeps the
        // layout size.
        val fontSize = getItemActionStyled()?.style?.font?.size ?: 17f
        binding.iconEditText.layoutParams?.let {
            val sizeDP = fontSize.toInt()
            if (sizeDP.getPx() > 24.getPx()) {
                it.height = sizeDP.getPx()
                it.width = sizeDP.getPx()
            }
        }

        val styleColor = getItemActionStyled()?.style?.font?.color
        // A null style colour is passed as an empty string; black is used only when there are no
        // app style colours.
        val tintColor = getAppStyle()?.colors?.let {
            it.getColor(styleColor ?: "")
        } ?: Color.BLACK
        binding.iconEditText.tintRes(tintColor)
    }

    // This override has an empty body, so the view and action it receives are ignored here.
    override fun setAction(view: View, act: String?) {
    }


    // Both listeners write into this one Calendar, so a dateTime field combines the picked date
    // with the picked time.
    var dateAndTime = Calendar.getInstance()

    // The dialog always opens on today's date, not on the field's current text or dateAndTime.
    fun showDataPicker() {
        hideKeyboard()
        val date = Calendar.getInstance()

        val dialog = DatePickerDialog(getContextColor(),
            dataListener,
            // set initial values
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )


        // A missing or unparsable minDate gives 0 and leaves the bound unset; a bound that falls
        // exactly on millisecond 0 is skipped as well.
        val minTimeStr = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(item?.minDate ?: "")?.time ?: 0L
        } catch (e: ParseException) { 0L }
        if (minTimeStr != 0L) dialog.datePicker.minDate = minTimeStr

        val maxTimeStr = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(item?.maxDate ?: "")?.time ?: 0L
        } catch (e: ParseException) { 0L }
        if (maxTimeStr != 0L) dialog.datePicker.maxDate = maxTimeStr

        dialog.show()
    }

    // The last argument selects the 24-hour display, and the dialog starts at the current hour and
    // minute.
    fun showTimePicker() {
        hideKeyboard()
        val date = Calendar.getInstance()

        val dialog = TimePickerDialog(getContextColor(),
            timeListener,
            // set initial values
            date.get(Calendar.HOUR_OF_DAY),
            date.get(Calendar.MINUTE),
            true
        )

        dialog.show()
    }

    // Themes the pickers with the "T_rrggbb" style matching the brand colour rounded to steps of 15
    fun getContextColor(): Context {
        val context = binding.root.context
        return context.getColorBrand().let {
            // Integer division floors each channel to a multiple of 15. Example: brand red 200
            // becomes 13 * 15 = 195, and green 7 becomes 0.
            val r = Color.red(it) / 15 * 15
            val g = Color.green(it) / 15 * 15
            val b = Color.blue(it) / 15 * 15
            val color = Color.rgb(r,g,b)

            val colorName = color.toRGBString()

            // getIdentifier returns 0 when no style has that name, and the plain context is then
            // returned unthemed.
            val resId = context.resources.getIdentifier("T_${colorName}", "style", context.packageName)
            if (resId > 0) ContextThemeWrapper(binding.root.context, resId) else context
        }
    }

    // Each channel becomes two lowercase hex digits and alpha is ignored. Example: 195, 0 and 15
    // give "c3000f".
    private fun Int.toRGBString(): String {
        val red = Integer.toHexString(Color.red(this))
        val green = Integer.toHexString(Color.green(this))
        val blue = Integer.toHexString(Color.blue(this))
        return "${if (red.length == 1) "0$red" else red}${if (green.length == 1) "0$green" else green}${if (blue.length == 1) "0$blue" else blue}"
    }

    // The date picker fills year, month and day, then writes the formatted date into the field.
    // Upper-case Y in dateFormat is turned into y, and "yyyy/MM/dd" is used when dateFormat is
    // missing.
    var dataListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            Log.e("TEST", "set data year $year month $monthOfYear day $dayOfMonth")
            dateAndTime[Calendar.YEAR] = year
            dateAndTime[Calendar.MONTH] = monthOfYear
            dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.editText.setText(DateFormat.format(item?.dateFormat?.replace("Y", "y") ?: "yyyy/MM/dd", dateAndTime.timeInMillis).toString())
            // For dateTime the time picker opens next, so the final text is written by
            // timeListener.
            if (item?.inputType == "dateTime") {
                showTimePicker()
            }

        }
    // The time picker sets hour and minute. A plain time field uses dateFormat as given, or
    // "HH:mm" when it is missing.
    var timeListener =
        TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            Log.e("TEST", "set time hours $hourOfDay minute $minute")
            dateAndTime[Calendar.HOUR_OF_DAY] = hourOfDay
            dateAndTime[Calendar.MINUTE] = minute
            binding.editText.setText(DateFormat.format(item?.dateFormat ?: "HH:mm", dateAndTime.timeInMillis).toString())


            // For dateTime this overwrites the text just set, using the full pattern with Y turned
            // into y, or "yyyy/MM/dd HH:mm" by default. The date comes from the earlier
            // dataListener call on the same Calendar.
            if (item?.inputType == "dateTime") {
                binding.editText.setText(DateFormat.format(item?.dateFormat?.replace("Y", "y") ?: "yyyy/MM/dd HH:mm", dateAndTime.timeInMillis).toString())
            }
        }

}
