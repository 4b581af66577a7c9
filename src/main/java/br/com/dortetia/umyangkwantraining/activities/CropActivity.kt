/*
 * Lets the user crop the photo at App.photoLocal and saves the crop as the profile picture. The
 * crop view loads that URI asynchronously. The back button cancels. The cut button, lifted above
 * the navigation bar, scales the crop to 512x512, writes it as a PNG in the public Pictures
 * folder, deletes the previous file and stores the new path on App.user before returning
 * RESULT_OK.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Environment
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityCropBinding
import br.com.dortetia.umyangkwantraining.extensions.dpToPx

import java.io.File
import java.io.FileOutputStream

class CropActivity : AppCompatParentActivity<ActivityCropBinding>(ActivityCropBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.cropImg.setImageUriAsync(App.invoke().photoLocal)

        binding.cropBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Any failure while measuring the navigation bar is swallowed, which leaves the button at
        // its layout margins; a null size also leaves them untouched.
        try {
            val screenSize = this.getNavigationBarSize()
            if (screenSize != null) {
                val mlp = binding.cropCut.layoutParams as ConstraintLayout.LayoutParams

                // The bottom margin clears the navigation bar height plus 20dp, and the right
                // margin is 16dp.
                mlp.setMargins(0,0, 16.dpToPx(), screenSize.y + 20.dpToPx())

                binding.cropCut.layoutParams = mlp
            }
        }
        catch (_: Exception) {}


        binding.cropCut.setOnClickListener {
            // No crop before the image has loaded (or when it could not be read): the tap is ignored
            val cropped: Bitmap = binding.cropImg.getCroppedImage() ?: return@setOnClickListener

            try {
                val fName = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/uyk_profile_cropped.png"
                val fOut = FileOutputStream(File(fName))

                val width: Int = cropped.width
                val height: Int = cropped.height
                // Width and height are scaled separately, so the aspect ratio is not kept: a
                // 256x128 crop gives factors 2.0 and 4.0 and still ends at 512x512.
                val scaleWidth = 512f / width
                val scaleHeight = 512f / height

                val matrix = Matrix()
                // resize the bit map
                matrix.postScale(scaleWidth, scaleHeight)

                // recreate the new Bitmap
                val bitmap = Bitmap.createBitmap(cropped, 0, 0, width, height, matrix, false)

                // PNG, as the file name says; the stream is closed once written
                fOut.use { bitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }
                // The crop is freed only after the scaled copy has been written.
                cropped.recycle()

                //Removendo o anterior
                App.invoke().photoLocal.path?.let { File(it).delete() }

                // Points the user at the new file, so the caller sees it after RESULT_OK.
                App.invoke().user.photoLocal = fName
                setResult(Activity.RESULT_OK)
                finish()
            }
            catch (e: Exception) {
                // On any error no result is set and the screen stays open, showing the exception
                // message.
                e.printStackTrace()
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
