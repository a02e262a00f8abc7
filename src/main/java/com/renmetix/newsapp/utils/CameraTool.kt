/*
 * Handles photo capture for a host activity. A bottom dialog offers camera or gallery. The camera
 * path writes to a temp file and stores that file's path in the shared companion field before
 * launching. A picked image can then be sent to UCrop for a square, circular-masked crop. No
 * method returns the image: results come back through the activity, with request code 102 for the
 * camera, UCrop's own result for the crop, and the caller's launcher for the gallery. rotateBitmap
 * lets callers correct a decoded bitmap using its file's EXIF orientation.
 */
package com.renmetix.newsapp.utils

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import com.renmetix.newsapp.R
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mContext is used for permission checks, inflation and FileProvider. mActivity hosts the started
 * activities and the permission request.
 */
class CameraTool(
    private val mContext: Context,
    val mActivity: FragmentActivity,
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null,
) {
    companion object {

        /**
         * The path is shared across instances and stays empty until a camera temp file is created.
         * It is set before the camera starts, so the result handler can read it.
         */
        var mPath: String = ""
            private set


        /**
         * Returns a new bitmap turned to match the file's EXIF orientation, or the input unchanged
         * if reading the file throws.
         */
        fun rotateBitmap(path: String, bitmap: Bitmap): Bitmap {
            try {
                // 取得適當角度
                val rotate = when (ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )) {
                    // Mirrored and transposed EXIF values fall to the else branch, so only pure
                    // rotations change the image.
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                // 旋轉圖片
                val bmp = bitmap
                val matrix = Matrix().apply {
                    postRotate(rotate.toFloat())
                }
                // For 90 or 270 degrees the result's width and height are swapped; filter=true
                // smooths the resampled pixels.
                return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            // This is reached only when reading EXIF threw.
            return bitmap
        }
    }

    /**
     * Assigned on each showSelectPhotoDialog call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDialog: Dialog

    /**
     * Starts UCrop on mActivity. The cropped image is written to the cache directory and comes
     * back through the activity's UCrop result.
     */
    fun getPath(context: Context, uri: Uri) {
        val options = UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setShowCropGrid(false)
            setToolbarWidgetColor(context.getColor(R.color.white))
            setToolbarTitle("裁剪圖片")
            setShowCropFrame(false)
            setHideBottomControls(true)
            setToolbarColor(context.getColor(R.color.black_translucent))
            // A 1:1 ratio keeps the crop square, matching the circular dimmed overlay.
            withAspectRatio(1f, 1f)
        }
        // The name has one-second resolution, so two crops started within the same second write to
        // the same file.
        val rename = (System.currentTimeMillis() / 1000).toString()
        // 創建裁切後的文件
        val destinationUri = Uri.fromFile(File(context.cacheDir, "${rename}tmp.png"))
        UCrop.of(uri, destinationUri)
            .withOptions(options).start(mActivity)

    }


    // 開啟相機拍攝
    fun getPicFromCamera() {
        val permission = Manifest.permission.CAMERA
        val granted = PackageManager.PERMISSION_GRANTED

        // 檢查相機權限
        val permissionCheck = ContextCompat.checkSelfPermission(mContext, permission)
        // Without the permission, the method only sends request code 3; the caller must call it
        // again once the permission is granted.
        if (permissionCheck == granted) {

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle the capture intent, nothing happens.
            if (intent.resolveActivity(mActivity.packageManager) != null) {
                // createTempFile adds a random suffix to the yyMMdd prefix, so names stay unique
                // within a day.
                val timeStamp = SimpleDateFormat("yyMMdd").format(Date())
                val imageFileName = "${timeStamp}_"
                // If this returns null, createTempFile falls back to the default temp directory.
                val storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val file = try {
                    File.createTempFile(imageFileName, ".jpg", storageDir).also {
                        mPath = it.absolutePath
                    }
                } catch (e: IOException) {
                    null
                }

                file?.also {
                    // 取得檔案路徑 Uri
                    val photoUri = FileProvider.getUriForFile(mContext, "${mContext.packageName}.fileprovider", it)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // Putting the URI in ClipData lets the grant flags below reach the camera app.
                    intent.clipData = ClipData.newUri(mContext.contentResolver, it.name, photoUri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The photo is written to the file at mPath, not returned in the result
                    // intent.
                    mActivity.startActivityForResult(intent, 102)
                }
            }
        } else {
            // 詢問權限
            ActivityCompat.requestPermissions(
                mActivity,
                arrayOf(permission),
                3
            )
        }
    }

    /**
     * width sizes the content view, while the window spans the full width at the bottom.
     */
    fun showSelectPhotoDialog(width: Int) {
        mDialog = Dialog(mContext, R.style.BottomDialog)

        // View
        val root = LayoutInflater.from(mContext).inflate(R.layout.layout_take_photo, null, false)
        val cameraIcon: ImageView? = ViewBindings.findChildViewById(root, R.id.camera_icon)
        val cameraItem: RelativeLayout? = ViewBindings.findChildViewById(root, R.id.camera_item)
        val galleryIcon: ImageView? = ViewBindings.findChildViewById(root, R.id.gallery_icon)
        val galleryItem: RelativeLayout? = ViewBindings.findChildViewById(root, R.id.gallery_item)
        // All four views are required, and the exception names the first missing one.
        if (cameraIcon == null || cameraItem == null || galleryIcon == null || galleryItem == null) {
            // Report the first required view that the layout lacks
            val missingId = when {
                cameraIcon == null -> R.id.camera_icon
                cameraItem == null -> R.id.camera_item
                galleryIcon == null -> R.id.gallery_icon
                else -> R.id.gallery_item
            }
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(missingId)
            )
        }
        val layout = root as LinearLayout

        // This matches the exact runtime class name, so subclasses with other names get no cancel
        // listener.
        if (mActivity::class.simpleName == "CropPicBaseActivity") {
            mDialog.setOnCancelListener {
                // CropPicActivity (another version's name of the crop screen) is not in the tree;
                // CropPicBaseActivity closes itself when its photo dialog goes away
                mActivity.finish()
            }
        }
        mDialog.apply {
            // requestWindowFeature must come before setContentView, or it throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(
                layout,
                ViewGroup.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            window!!.apply {
                // Assigning attributes back applies the changed gravity, size and animation to the
                // window.
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    windowAnimations = R.style.DialogAnimation
                }
            }
        }
        // Click
        cameraItem.setOnClickListener {
            // If the permission is missing, this only requests it, yet the dialog still closes.
            getPicFromCamera()
            mDialog.dismiss()
        }
        galleryItem.setOnClickListener {
            // Photo Picker 為 ActivityResult API，直接 launch 即可
            pickMediaLauncher?.launch(PickVisualMediaRequest())
            mDialog.dismiss()
        }
        // show
        mDialog.apply {
            // A tap outside or Back cancels the dialog, which runs any cancel listener set above.
            setCanceledOnTouchOutside(true)
            show()
        }
    }

}
