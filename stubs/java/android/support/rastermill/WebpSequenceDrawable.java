// Stand-in for rastermill's WebpSequenceDrawable (android.support.rastermill, not served): shows the WebP's
// picture as Android decodes it (its first frame); there are no further frames to play.
package android.support.rastermill;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class WebpSequenceDrawable extends BitmapDrawable {

    private WebpSequenceDrawable(InputStream in) {
        super(Resources.getSystem(), BitmapFactory.decodeStream(in));
    }

    public static WebpSequenceDrawable createInfiniteLoop(InputStream in) throws IOException {
        try {
            return new WebpSequenceDrawable(in);
        } finally {
            in.close();
        }
    }

    /** The single decoded picture is already shown. */
    public void start() {
    }
}
