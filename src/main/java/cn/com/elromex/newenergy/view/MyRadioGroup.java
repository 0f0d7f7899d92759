/*
 * Gives single-choice behaviour to radio buttons nested at any depth inside layout rows. After
 * inflation it collects every RadioButton under it and listens to each one's check changes itself.
 * When one becomes checked, it unchecks the rest and reports that button's id to the listener
 * stored here.
 */
package cn.com.elromex.newenergy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup whose buttons may sit inside rows: checking one unchecks all the others, and the
 * listener hears the checked button's id.
 */
public class MyRadioGroup extends RadioGroup {
    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;
    private boolean updating;

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Collecting runs once, after inflation, so only buttons present in the inflated layout
        // are tracked.
        collect(this);
        for (RadioButton button : buttons) {
            button.setOnCheckedChangeListener(this::onButtonChecked);
        }
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                buttons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        if (!isChecked || updating) {
            return;
        }
        // The flag blocks re-entry while the other buttons are being unchecked.
        updating = true;
        for (RadioButton other : buttons) {
            if (other != button) {
                other.setChecked(false);
            }
        }
        updating = false;
        if (listener != null) {
            listener.onCheckedChanged(this, button.getId());
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The listener is stored here and not handed to RadioGroup, so only this class's handler
        // reports changes.
        this.listener = listener;
    }
}
