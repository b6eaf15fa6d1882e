/*
 * Adjusts accessibility events and node info for a Material view, with type choosing how target is
 * read: 0 means a CheckableImageButton, 1 a MaterialButtonToggleGroup, 2 a PickerHolder, and
 * anything else a NavigationMenuItemView. Each branch lets the default handling fill the event or
 * node first and then sets its own fields, so they are not overwritten. target is cast on every
 * call, so the type given to the constructor must match the object passed with it.
 */
package app.launcher;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.AccessibilityDelegateCompat;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int type;
    public final Object target;


    public ViewAccessibilityDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (type) {
            case 0: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // Only type 0 changes the event, copying the button's checked flag into it.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).checked);
                break;
            }
            default: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                break;
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        int type = this.type;
        Object obj = this.target;
        // Inherited delegate that fills the default node data before each branch edits it.
        View.AccessibilityDelegate delegate = this.delegate;
        switch (type) {
            case 0: {
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                accessibilityNodeInfo.setCheckable(checkableImageButton.checkable);
                accessibilityNodeInfo.setChecked(checkableImageButton.checked);
                break;
            }
            case 1: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                // Position among visible MaterialButton children before view, or -1 when view is
                // not a MaterialButton child of the group.
                int i2 = -1;
                if (view instanceof MaterialButton) {
                    int i3 = 0;
                    int i4 = 0;
                    while (true) {
                        if (i3 < materialButtonToggleGroup.getChildCount()) {
                            if (materialButtonToggleGroup.getChildAt(i3) == view) {
                                i2 = i4;
                                break;
                            }
                            // Only MaterialButton children that are not GONE (8) are counted: with
                            // children button A, GONE button B, text view C and button D, D gets
                            // index 1.
                            if ((materialButtonToggleGroup.getChildAt(i3) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(i3).getVisibility() != 8) {
                                i4++;
                            }
                            i3++;
                        } else {
                            break;
                        }
                    }
                }
                nodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(((MaterialButton) view).isChecked(), 0, 1, i2, 1));
                break;
            }
            case 2: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                PickerHolder pickerHolder = (PickerHolder) obj;
                // Visibility 0 is VISIBLE: while the year selector shows, the action label offers
                // a switch to day selection, otherwise a switch to year selection.
                String string = pickerHolder.yearSelector.getVisibility() == 0 ? pickerHolder.getContext().getString(R.string.mtrl_picker_toggle_to_day_selection) : pickerHolder.getContext().getString(R.string.mtrl_picker_toggle_to_year_selection);
                // 16 is the ACTION_CLICK id, so this label describes what a click on the view
                // does.
                ActionCompat actionCompat = new ActionCompat(string, 16);
                nodeInfoCompat.addAction(actionCompat);
                break;
            }
            default: {
                AccessibilityNodeInfo accessibilityNodeInfo2 = nodeInfoCompat.info;
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2);
                // Menu items get only their checkable flag set here; their checked state is not
                // set in this branch.
                accessibilityNodeInfo2.setCheckable(((NavigationMenuItemView) obj).checkable);
                break;
            }
        }
    }
}
