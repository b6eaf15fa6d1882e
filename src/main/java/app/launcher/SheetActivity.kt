package app.launcher

import androidx.appcompat.app.AppCompatActivity

/** An activity that shows bottom sheets in its container. */
abstract class SheetActivity : AppCompatActivity(), SheetHost
