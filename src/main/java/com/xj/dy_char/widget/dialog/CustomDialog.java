/*
 * Builds a dialog in steps. The Builder collects a style, a pixel size, the outside-tap rule and
 * an inflated view, and lets callers attach click listeners to views inside it. build then hands
 * all of it to the private constructor. view must be called before addViewOnclick and before
 * build.
 */
package com.xj.dy_char.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog showing one inflated layout, sized in pixels. */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder b) {
        super(b.context, b.style);
        setContentView(b.view);
        setCanceledOnTouchOutside(b.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            // The values are raw pixels or a LayoutParams constant. The WRAP_CONTENT defaults let
            // the content decide the size.
            window.setLayout(b.width, b.height);
        }
    }

    public static final class Builder {
        private final Context context;
        /**
         * Stays 0 until set, and the Dialog constructor treats 0 as the context's default dialog
         * theme.
         */
        private int style;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout = true;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        public Builder cancelTouchout(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }

        /** Inflates the layout; call before addViewOnclick. */
        public Builder view(int layoutRes) {
            // Inflated with no parent, so the root's layout params from XML are not applied. The
            // window size set in the constructor governs instead.
            this.view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            // Throws NullPointerException when view has not been inflated yet or the id is not in
            // the layout.
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
