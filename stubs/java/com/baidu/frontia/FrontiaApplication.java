// Stand-in for Baidu Frontia's FrontiaApplication: the SDK's Application base, with nothing to set up.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
