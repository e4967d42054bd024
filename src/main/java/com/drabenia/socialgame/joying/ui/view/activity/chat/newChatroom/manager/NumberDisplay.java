/*
 * Holds a title, a subtitle and four ImageView digit slots, and shows single digits as bitmap
 * images. bindViews must run before hideDigits, clearDigits or setDigitImage, because all three
 * use the bound views. setDigits stores a comma-separated string, and setDigitImage splits it
 * again on each call to pick the entry for one slot.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.manager;

import android.view.View;
import android.widget.ImageView;

import com.drabenia.socialgame.joying.R;

public class NumberDisplay {
    public String title, subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public ImageView firstDigit;
    public ImageView secondDigit;
    public ImageView thirdDigit;
    public ImageView fourthDigit;
    /**
     * Comma-separated single digits, such as "1,0,7". setDigitImage reads only the first three
     * entries.
     */
    public String digits;


    public void bindViews(ImageView firstDigit, ImageView secondDigit, ImageView thirdDigit, ImageView fourthDigit) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
    }

    public void setDigits(String d) {
        digits = d;
    }

    /**
     * GONE removes the slots from layout as well as hiding them.
     */
    public void hideDigits() {
        firstDigit.setVisibility(View.GONE);
        secondDigit.setVisibility(View.GONE);
        thirdDigit.setVisibility(View.GONE);
    }

    public void clearDigits() {
        // Passing null removes the drawable and leaves visibility unchanged.
        firstDigit.setImageDrawable(null);
        secondDigit.setImageDrawable(null);
        thirdDigit.setImageDrawable(null);

    }

    public void showView(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * An index of 1 or 2 selects the first or second entry, and any other index selects the third.
     * With "1,0,7" and index 3, the slot shows num_07. The selected entry must exist, or the array
     * access throws.
     */
    public void setDigitImage(ImageView imageView, int index) {
        // Null or empty digits leave the image untouched.
        if (digits!=null && !"".equals(digits)) {
            String[] di = digits.split(",");
            String digit = index == 1 ? di[0] : ((index == 2) ? di[1] : di[2]);
            switch (digit) {
                case "0": {
                    imageView.setImageResource(R.mipmap.num_00);
                    break;
                }
                case "1": {
                    imageView.setImageResource(R.mipmap.num_01);
                    break;
                }
                case "2": {
                    imageView.setImageResource(R.mipmap.num_02);
                    break;
                }
                case "3": {
                    imageView.setImageResource(R.mipmap.num_03);
                    break;
                }
                case "4": {
                    imageView.setImageResource(R.mipmap.num_04);
                    break;
                }
                case "5": {
                    imageView.setImageResource(R.mipmap.num_05);
                    break;
                }
                case "6": {
                    imageView.setImageResource(R.mipmap.num_06);
                    break;
                }
                case "7": {
                    imageView.setImageResource(R.mipmap.num_07);
                    break;
                }
                case "8": {
                    imageView.setImageResource(R.mipmap.num_08);
                    break;
                }
                case "9": {
                    imageView.setImageResource(R.mipmap.num_09);
                    break;
                }

                // An entry that is not a single digit from 0 to 9, such as " 7" with a leading
                // space, leaves the previous image in place.
                default:
                    break;
            }
        }
    }
}
