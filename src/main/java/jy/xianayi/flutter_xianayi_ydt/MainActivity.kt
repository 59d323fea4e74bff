/*
 * Declares an Android activity that adds nothing to FlutterActivity's inherited behavior.
 */
package jy.xianayi.flutter_xianayi_ydt

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
