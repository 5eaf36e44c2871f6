// Stand-in for the swipe-back library, which no registry here serves: no swipe gesture.
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

/**
 * Lacks getSwipeBackLayout and setSwipeBackEnable, which the library class provides.
 */
public class SwipeBackActivity extends AppCompatActivity {
}
