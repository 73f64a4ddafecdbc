package ru.mivitro.ivlib.display;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class TintIcons {

    /**
     * Multiplies the image by the colour, so a white tint keeps the icon's own colours.
     */
    public static void tintImageView(ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView,
                ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), colorRes)));
        ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.MULTIPLY);
    }
}
