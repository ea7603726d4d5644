// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: the base of its
// screens (PriewPhoteActivity in this tree).
package com.yancy.gallerypick.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
