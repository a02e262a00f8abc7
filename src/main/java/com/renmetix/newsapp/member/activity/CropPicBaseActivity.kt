/*
 * Gets a picture from the camera or the photo picker, passes its Uri to CameraTool.getPath, and
 * returns the crop result to whoever started this activity. onCreate registers the picker launcher
 * and then builds the CameraTool with it, which opens the photo-source dialog. Images come back
 * through three routes: the picker callback, onActivityResult for request codes 102 (camera) and 5
 * (gallery), and the UCrop.REQUEST_CROP result. Only the crop result is returned to the caller, as
 * RESULT_OK with the output Uri. Any non-OK result, a failed decode or save, a picker cancel, or
 * either button in the permission dialog finishes the activity.
 */
package com.renmetix.newsapp.member.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityCropPicBaseBinding
import com.renmetix.newsapp.utils.CameraTool
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class CropPicBaseActivity : AppCompatActivity() {
    lateinit var binding: ActivityCropPicBaseBinding
    var mCameraTool: CameraTool? = null
    lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        pickMediaLauncher = registerForActivityResult<PickVisualMediaRequest, Uri?>(
            ActivityResultContracts.PickVisualMedia(), ActivityResultCallback { uri: Uri? ->
                if (uri != null) { // perform desired action
                    // mCameraTool is assigned later in this same onCreate, so it is set before any
                    // picker result can arrive.
                    mCameraTool!!.getPath(this, uri)
                } else { // user canceled
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        )

        binding = ActivityCropPicBaseBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val root = binding.getRoot() as ConstraintLayout
        Util.shrinkStatusBarGap(root)

        this.mCameraTool = CameraTool(this, this, this.pickMediaLauncher)
        mCameraTool!!.showSelectPhotoDialog(
            PhoneSizeUtil.getInstance(this).getPhoneWidth()
        )

        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(this.getWindow(), R.color.md_theme_background)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102: photo taken with the camera
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                // decodeFile returns null when the file at CameraTool.mPath is missing or cannot
                // be decoded; that case cancels below.
                val bitmap = AtomicReference<Bitmap?>(
                    BitmapFactory.decodeFile(CameraTool.mPath)
                )
                if (bitmap.get() == null) {
                    this.setResult(RESULT_CANCELED, data)
                    this.finish()
                } else {
                    if (mCameraTool != null) {
                        // The rotation is computed from the same file path the bitmap was decoded
                        // from.
                        val rotatedBitmap = CameraTool.rotateBitmap(CameraTool.mPath, bitmap.get()!!)
                        var uri: Uri? = null
                        if (mCameraTool != null) {
                            val stream = ByteArrayOutputStream()
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            // insertImage saves the bitmap to MediaStore and returns its Uri as a
                            // string, or null on failure, which the null check below turns into a
                            // cancel. The title is "IMG_" plus the current Date's toString.
                            uri = MediaStore.Images.Media.insertImage(
                                mCameraTool!!.mActivity.contentResolver,
                                rotatedBitmap,
                                "IMG_" + Calendar.getInstance().time,
                                null
                            )?.let { Uri.parse(it) }
                        }
                        if (uri == null) {
                            this.setResult(RESULT_CANCELED, data)
                            this.finish()
                        } else {
                            mCameraTool!!.getPath(
                                this,
                                uri
                            )
                        }
                    }
                }
            }
        }

        // This block also runs after a successful camera result (code 102), but only codes 5 and
        // UCrop.REQUEST_CROP act here, so nothing is done twice.
        if (resultCode == RESULT_OK) {
            // 5: image picked from the gallery
            if (data != null) if (requestCode == 5) {
                if (data.getData() != null) {
                    val mImageUri = data.getData().toString()

                    mCameraTool!!.getPath(this, data.getData())
                }
            }


            // UCrop.getOutput reads the cropped file's Uri from the result intent, and this
            // activity forwards it unchanged as the data of its own result.
            if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)
                val resultIntent = Intent()
                resultIntent.setData(resultUri)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        } else {
            // Every cancelled or failed result ends up here, whatever its request code, including
            // a cancelled crop or camera capture.
            this.setResult(RESULT_CANCELED, data)
            this.finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for request codes other than 2 and 3 are ignored.
        when (requestCode) {
            // 2: gallery permissions
            2 -> if (grantResults[0] != PackageManager.PERMISSION_GRANTED &&
                grantResults[2] != PackageManager.PERMISSION_GRANTED
            ) {
                showSettingsDialog("檔案")
            } else {
                pickMediaLauncher.launch(PickVisualMediaRequest())
            }

            // 3: camera permission
            3 -> if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showSettingsDialog("相機")
            } else {
                mCameraTool?.getPicFromCamera()
            }
        }
    }

    /**
     * Both buttons finish this activity. The positive one first opens this app's system settings
     * page so the user can grant the permission there.
     */
    fun showSettingsDialog(permission: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("需要" + permission + "權限")
            .setMessage("此應用需要" + permission + "權限才能正常工作,請授予" + permission + "權限")
            .setPositiveButton(
                "確定",
                DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" scheme with this app's own package name points the settings
                    // intent at this app's details page.
                    val uri = Uri.fromParts("package", getPackageName(), null)
                    intent.setData(uri)
                    startActivity(intent)
                    dialog.dismiss()
                    finish()
                })
            .setNegativeButton(
                "取消",
                DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                    dialog.dismiss()
                    finish()
                })
            .setOnDismissListener(DialogInterface.OnDismissListener { dialogInterface: DialogInterface? -> })
            .create()
            .show()
    }
}
