// Stand-in for PickImage (com.vansuita.pickimage): asks the camera or the gallery for an image and hands back its bitmap.
package com.vansuita.pickimage.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.enums.EPickType

fun interface IPickResult { fun onPickResult(result: PickResult) }
fun interface IPickCancel { fun onCancelClick() }

// A headless fragment: the system chooser (systemDialog) or a list of the pick types, then the picking activity.
class PickImageDialog : Fragment() {
    private lateinit var setup: PickSetup
    private var onResult: IPickResult? = null
    private var onCancel: IPickCancel? = null

    fun setOnPickResult(listener: IPickResult) = apply { onResult = listener }
    fun setOnPickCancel(listener: IPickCancel) = apply { onCancel = listener }
    fun show(fragmentManager: FragmentManager?) = apply { fragmentManager?.beginTransaction()?.add(this, TAG)?.commitAllowingStateLoss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = setup.pickTypes
        if (setup.systemDialog) return pick(*types)
        val title = SpannableString(setup.title).apply { setSpan(ForegroundColorSpan(setup.titleColor), 0, length, 0) }
        // The list shows the raw enum names, CAMERA and GALLERY, rather than the library's own
        // labelled camera and gallery buttons.
        AlertDialog.Builder(requireContext()).setTitle(title)
            .setItems(types.map { it.name }.toTypedArray()) { _, which -> pick(types[which]) }
            .setOnCancelListener { finish(null) }
            .show()
    }

    private fun pick(vararg types: EPickType) {
        val intents = types.map { if (it == EPickType.CAMERA) Intent(MediaStore.ACTION_IMAGE_CAPTURE) else Intent(Intent.ACTION_GET_CONTENT).setType("image/*") }
        val chooser = Intent.createChooser(intents[0], setup.title).putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray())
        startActivityForResult(chooser, REQUEST)
    }

    @Deprecated("Fragment result API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST) return
        finish(if (resultCode != Activity.RESULT_OK) null else try {
            // Without EXTRA_OUTPUT a camera app returns only a small thumbnail in the "data"
            // extra, so camera picks here are thumbnails, while the library saves the full photo
            // to a file first.
            val bitmap = data?.extras?.get("data") as? Bitmap
                ?: data?.data?.let { uri -> requireContext().contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }
            PickResult(if (setup.flip && bitmap != null) mirror(bitmap) else bitmap, null)
        } catch (e: Exception) {
            PickResult(null, e)
        })
    }

    private fun mirror(bitmap: Bitmap) =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { preScale(-1f, 1f) }, true)

    private fun finish(result: PickResult?) {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (result == null) onCancel?.onCancelClick() else onResult?.onPickResult(result)
    }

    companion object {
        private const val TAG = "PickImageDialog"
        private const val REQUEST = 4711

        fun build(setup: PickSetup) = PickImageDialog().also { it.setup = setup }
    }
}
