package app.launcher

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/** Keeps the themes screen's centred position across activity recreation. */
class ThemesViewModel : ViewModel() {
    var lastPosition: Int = RecyclerView.NO_POSITION
}
