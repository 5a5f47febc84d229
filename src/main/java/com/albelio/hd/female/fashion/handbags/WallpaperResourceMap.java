/*
 * Maps the image index used by MainKonstantin and the AppKonstantin helpers to the drawable
 * resource id of one bundled image, so those callers never name drawables directly.
 */
package com.albelio.hd.female.fashion.handbags;

public final class WallpaperResourceMap {

    /**
     * Indexes 0 to 48 each map to the drawable with the same number, 49 images in all. Any other
     * index, negative or above 48, returns 0, which is never a valid resource id.
     */
    public static int getDrawableResource( int imgID )
    {
        int drawableResource;
        
        // Adding an image needs a new case here and matching changes to the wrap bounds 48 and 49
        // in MainKonstantin's showNextImage and showPreviousImage.
        switch( imgID )
        {
        case 0: drawableResource = R.drawable.kon_0; break;
        case 1: drawableResource = R.drawable.kon_1; break;
        case 2: drawableResource = R.drawable.kon_2; break;
        case 3: drawableResource = R.drawable.kon_3; break;
        case 4: drawableResource = R.drawable.kon_4; break;
        case 5: drawableResource = R.drawable.kon_5; break;
        case 6: drawableResource = R.drawable.kon_6; break;
        case 7: drawableResource = R.drawable.kon_7; break;
        case 8: drawableResource = R.drawable.kon_8; break;
        case 9: drawableResource = R.drawable.kon_9; break;
        case 10: drawableResource = R.drawable.kon_10; break;
        case 11: drawableResource = R.drawable.kon_11; break;
        case 12: drawableResource = R.drawable.kon_12; break;
        case 13: drawableResource = R.drawable.kon_13; break;
        case 14: drawableResource = R.drawable.kon_14; break;
        case 15: drawableResource = R.drawable.kon_15;break;
        case 16: drawableResource = R.drawable.kon_16; break;
        case 17: drawableResource = R.drawable.kon_17; break;
        case 18: drawableResource = R.drawable.kon_18; break;
        case 19: drawableResource = R.drawable.kon_19; break;
        case 20: drawableResource = R.drawable.kon_20;break;
        case 21: drawableResource = R.drawable.kon_21; break;
        case 22: drawableResource = R.drawable.kon_22; break;
        case 23: drawableResource = R.drawable.kon_23; break;
        case 24: drawableResource = R.drawable.kon_24; break;
        case 25: drawableResource = R.drawable.kon_25;break;
        case 26: drawableResource = R.drawable.kon_26; break;
        case 27: drawableResource = R.drawable.kon_27; break;
        case 28: drawableResource = R.drawable.kon_28; break;
        case 29: drawableResource = R.drawable.kon_29; break;
        case 30: drawableResource = R.drawable.kon_30; break;
        case 31: drawableResource = R.drawable.kon_31; break;
        case 32: drawableResource = R.drawable.kon_32; break;
        case 33: drawableResource = R.drawable.kon_33; break;
        case 34: drawableResource = R.drawable.kon_34; break;
        case 35: drawableResource = R.drawable.kon_35;break;
        case 36: drawableResource = R.drawable.kon_36; break;
        case 37: drawableResource = R.drawable.kon_37; break;
        case 38: drawableResource = R.drawable.kon_38; break;
        case 39: drawableResource = R.drawable.kon_39; break;
        case 40: drawableResource = R.drawable.kon_40;break;
        case 41: drawableResource = R.drawable.kon_41; break;
        case 42: drawableResource = R.drawable.kon_42; break;
        case 43: drawableResource = R.drawable.kon_43; break;
        case 44: drawableResource = R.drawable.kon_44; break;
        case 45: drawableResource = R.drawable.kon_45;break;
        case 46: drawableResource = R.drawable.kon_46; break;
        case 47: drawableResource = R.drawable.kon_47; break;
        case 48: drawableResource = R.drawable.kon_48; break;
        // MainKonstantin keeps its index within the cases above and the AppKonstantin helpers
        // receive that same index, so only another caller could reach this branch.
        default: drawableResource = 0; break;
        }
        
        return drawableResource;
    }
    
}
