/*
 * Reloads the Instagram screen's fixed start address in its WebView and resets its progress bar to
 * 0, reaching both through the click listener's field.
 */
package unnamed;

import com.garrenix.instagramview;

class InstagramReloadRunnable implements Runnable {
    final InstagramReloadClickListener clickListener;

    InstagramReloadRunnable(InstagramReloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.instagramView.webView.loadUrl("https://instagram.com/garrenix");
        instagramview.getProgressBar(clickListener.instagramView).setProgress(0);
    }
}
