// Stand-in for com.google.android.material.carousel.CarouselLayoutManager, which the material library
// version used here (1.4.0) lacks: a horizontal LinearLayoutManager.
package com.google.android.material.carousel;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
