/*
 * A Switch whose check-change callback hands over the SwitchButton itself, not a plain
 * CompoundButton.
 */
package cn.com.elromex.newenergy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch whose listener hears the switch itself.
 */
public class SwitchButton extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // Wraps the listener in a platform one. Inside the lambda, this is the SwitchButton, so
        // the listener receives this view.
        super.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }
}
