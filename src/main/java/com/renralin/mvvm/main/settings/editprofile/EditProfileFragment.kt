/*
 * Provides the profile-editing screen shown in a sliding sheet, backed by EditProfileViewModel
 * through data binding. onCreateView binds the view model, makes the phone field's editor action
 * trigger a save, and calls observe to subscribe to the view model's LiveData. User data loads at
 * once when isPerformanceEnable is true; otherwise onSlide loads it the first time the sheet is
 * fully opened. The observers open a camera or gallery picker, write the picked bitmap to an
 * app-private PNG, and hand the view model a multipart request body. They also show timeout and
 * no-connection dialogs and switch the avatar and photo buttons from hasAvatar.
 */
package com.renralin.mvvm.main.settings.editprofile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.renralin.R
import com.renralin.databinding.FragmentProfileEditBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.loadUser
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.show
import com.renralin.extentions.showOrInvisible
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class EditProfileFragment : BaseFragment<EditProfileViewModel, FragmentProfileEditBinding>() {

    override fun getViewModelClass() = EditProfileViewModel::class.java

    override fun getUI() = R.layout.fragment_profile_edit


    /**
     * Returns null, with nothing wired or observed, when the view model is null, because the let
     * block does not run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return viewModel?.let { vm->

            vm.mixpanelHelper.edit_profile_view_appeared()

            binding?.apply {
                viewModel = vm

                phone.onEditorAction { _, _, _ ->
                    vm.clickSave()
                }


                // The back button is passed the isPerformanceEnable flag, so it is only requested
                // when that flag is true.
                back.show(vm.isPerformanceEnable())
            }

            observe()

            // When the flag is false, loading waits for onSlide instead.
            if(vm.isPerformanceEnable()){
                vm.getUserData()
            }

            binding?.root
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // isLoaded ensures a single load, and only when the sheet reaches an offset of exactly
        // 1.0f, that is, fully expanded.
        if(!this.isLoaded && slideOffset == 1.0f) {
            this.isLoaded = true
            viewModel?.getUserData()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view. context?.apply
     * skips all subscriptions if the fragment has no context.
     */
    fun observe(){

        context?.apply {

            viewModel?.photoChanging?.observe(viewLifecycleOwner) {
                // Each photoChanging emission builds and shows a new picker offering camera and
                // gallery.
                PickImageDialog.build(
                        PickSetup()
                                .setTitle(
                                        getString(R.string.settings_change_photo)
                                )
                                .setTitleColor(getColorAccent())
                                .setFlip(false)
                                .setPickTypes(EPickType.CAMERA, EPickType.GALLERY)
                                .setSystemDialog(true)
                )
                        .setOnPickResult { r ->
                            r.bitmap?.let { bitmap ->
                                binding?.avatar?.loadUser(bitmap)
                                // Setting this fires the hasAvatar observer below, which shows the
                                // avatar and change-photo views and hides add-photo.
                                viewModel?.hasAvatar?.value = true

                                // Save the picked image so it can be uploaded as a file
                                context?.filesDir?.path?.let { path ->
                                    val imagePath: String = path + "/myImage.png"

                                    // Opened with append false, so every pick overwrites the same
                                    // myImage.png in filesDir.
                                    val fos = FileOutputStream(imagePath, false)

                                    // PNG is lossless, so Android ignores the quality value 75
                                    // here.
                                    r.bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos)

                                    try {
                                        // The stream is closed before the request body is built,
                                        // so the written bytes are on disk when the body reads the
                                        // file.
                                        fos.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }


                                    val imagefile = File(imagePath)
                                    // OkHttp reads the file when the body is written, so the file
                                    // must still exist at upload time.
                                    val fileReqBody =
                                            RequestBody.create(
                                                    "multipart/form-data".toMediaTypeOrNull(),
                                                    imagefile
                                            )


                                    // The view model receives both the upload body and the whole
                                    // pick result r, not just the bitmap.
                                    viewModel?.image = fileReqBody
                                    viewModel?.bitmap = r
                                }
                            }
                        }
                        .setOnPickCancel {
                        }
                        .show(fragmentManager)
            }

            viewModel?.showTimeoutAlert?.observe(viewLifecycleOwner) {
                // The context can be gone when the event arrives; in that case no dialog is shown.
                val ctx = context ?: return@observe
                val builder = AlertDialog.Builder(ctx)
                builder.setTitle(R.string.Timeout_Title)
                builder.setMessage(R.string.Timeout_Subtitle)

                builder.setPositiveButton(
                        R.string.close
                ) { _, _ ->
                }
                // Not cancelable, so only the Close button dismisses it.
                builder.setCancelable(false)
                builder.create()
                // The accent colour is applied to the dialog returned by show.
                builder.show().setTextColorAccent()
            }

            viewModel?.showNoInternetAlert?.observe(viewLifecycleOwner) {
                val ctx = context ?: return@observe
                val builder = AlertDialog.Builder(ctx)
                // Unlike the timeout alert, this one has a message but no title.
                builder.setMessage(R.string.check_your_connection)

                builder.setPositiveButton(
                        R.string.close
                ) { _, _ ->
                }
                builder.setCancelable(false)
                builder.create()
                builder.show().setTextColorAccent()
            }
            viewModel?.hasAvatar?.observe(viewLifecycleOwner) {

                // A null value leaves the views as they are.
                if(it != null) {
                    binding?.apply {
                        // The avatar and change-photo views follow the flag, while add-photo gets
                        // the negated flag, so only one of the photo actions is offered.
                        avatar.showOrInvisible(it)
                        changePhoto.showOrInvisible(it)
                        addPhoto.showOrInvisible(!it)
                    }
                }
            }
        }
    }


}
