/*
 * Provides a helper that blurs a bitmap with the RenderScript intrinsic blur and returns the
 * result as a new bitmap.
 */
package com.ez.gesture.door.lock.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Utils {

    // Returns a blurred copy of the bitmap; RenderScript takes a radius of up to 25.
    public static Bitmap blurRenderScript(Context context, Bitmap bitmap, int radius) {
        // Copying to a mutable ARGB_8888 bitmap leaves the caller's bitmap unchanged and matches
        // the four-byte U8_4 element the blur script works on.
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, blurred);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        // The blur writes into a separate output allocation, then the result is copied back over
        // the copy.
        output.copyTo(blurred);
        // A new RenderScript context is made on each call, so every object is destroyed before
        // returning.
        input.destroy();
        output.destroy();
        blur.destroy();
        renderScript.destroy();
        return blurred;
    }
}
