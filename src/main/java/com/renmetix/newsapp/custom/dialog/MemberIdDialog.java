/*
 * Shows the signed-in member's identifier as text and as a QR code, with a copy action and a close
 * button. The identifier is read anew on each use from the "sub" claim of the cached access token:
 * the middle segment of the JWT is Base64url-decoded and parsed as JSON. While the dialog is open
 * the window brightness override is raised to full, and it is reset on dismiss. The QR code is
 * drawn with ZXing as a square whose side is the phone width and turned into a black-and-white
 * bitmap.
 */
package com.renmetix.newsapp.custom.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.utils.PhoneSizeUtil;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 會員編碼 dialog
 */
public class MemberIdDialog extends Dialog {

    @BindView(R.id.v_tv_close)
    TextView vTvClose;

    @BindView(R.id.v_member_id)
    TextView vMemberId;

    @BindView(R.id.v_member_ic_qrCode)
    ImageView vMemberIcQRCode;

    @BindView(R.id.v_copy)
    TextView vCopy;


    public MemberIdDialog(Context context) {
        super(context, R.style.MemberIdDialog);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_member_id);
        ButterKnife.bind(this);

        //螢幕亮度
        if (getWindow() != null) {
            // A value of 1 is full brightness for this window; the dismiss listener below sets -1,
            // which hands brightness back to the system setting.
            getWindow().getAttributes().screenBrightness = 1;
        }
        setOnDismissListener((DialogInterface dialog) -> {
            if (getWindow() != null) {
                getWindow().getAttributes().screenBrightness = -1;
            }
        });


        // If encoding fails, encodeAsBitmap returns null and the image view is left without a
        // picture; any other exception is swallowed here.
        try {
            Bitmap bitmap = encodeAsBitmap(getSubId());
            vMemberIcQRCode.setImageBitmap(bitmap);
        } catch (Exception ignored) {

        }
        vMemberId.setText("會員編號：" + getSubId());
        Integer.valueOf(getMemberId());


        vMemberId.setOnClickListener(copyListener);
        vCopy.setOnClickListener(copyListener);
        vTvClose.setOnClickListener((view) -> dismiss());
    }

    /**
     * Shared by the ID text and the copy button, and reads the subject again at click time.
     */
    private final View.OnClickListener copyListener = view -> copy(getSubId());


    private void copy(String content) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //創建ClipData对象
        ClipData clip = ClipData.newPlainText("", content);
        //添加ClipData对象到剪切板中
        if (clipboard != null) {
            // The toast appears only when the clipboard service was found.
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "會員編號複製成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 取得subId
     *
     * @return subId
     */
    private String getSubId() {
        String token = TempData.getInstance().getKeycloakToken(getContext()).getAccess_token();
        // A JWT has three dot-separated parts; jwt[1] is the claims payload, encoded with the
        // URL-safe Base64 alphabet.
        String[] jwt = token.split("\\.");
        String decodeToken = new String(Base64.decode(jwt[1], Base64.URL_SAFE));
        try {
            JSONObject jsonObject = new JSONObject(decodeToken);
            return jsonObject.getString("sub");

        } catch (Exception e) {
            e.printStackTrace();
            // An empty string comes back when the payload is not valid JSON or has no "sub", so
            // the dialog then shows an empty ID.
            return "";
        }
    }

    private int getMemberId() {
        return TempData.getInstance().getsMemberInfoModel(getContext()).getId();
    }


    private Bitmap encodeAsBitmap(String content) {
        Bitmap bitmap;
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 removes the quiet-zone border, so the code fills the whole bitmap.
        hints.put(EncodeHintType.MARGIN, "0");

        int QR_WIDTH = PhoneSizeUtil.getInstance(getContext()).getPhoneWidth();
        int QR_HEIGHT = QR_WIDTH;

        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);

        } catch (Exception iae) {
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major layout puts pixel (x, y) at index y * width + x. For example, with width 1080,
        // (5, 2) is at index 2165. Set modules become opaque black and all others opaque white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y))
                    pixels[offset + x] = 0xFF000000;
                else
                    pixels[offset + x] = 0xFFFFFFFF;

            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Copies the pixel array into the bitmap starting at its top-left corner.
        bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, width, height);
        return bitmap;
    }
}
