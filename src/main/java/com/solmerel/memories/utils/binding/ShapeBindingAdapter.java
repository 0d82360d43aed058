/*
 * Builds GradientDrawable backgrounds from data-binding attributes. setShapeBackground makes the
 * normal shape with createShape, and it makes a second shape only when a pressed colour really
 * differs. In that case it wraps both shapes in a StateListDrawable. createShape resolves colour
 * resources and turns every size to pixels through size, so dp and pixel inputs follow the same
 * path.
 */
package com.solmerel.memories.utils.binding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Binding adapter the generated bindings call to give a view a GradientDrawable background.
 * Colours are colour resource ids (0 = none); sizes are dp when useDp is true, pixels otherwise.
 * A non-zero corner radius applies to all corners; otherwise the four corner radii are used.
 */
public class ShapeBindingAdapter {

    /**
     * Only static adapters are used, so the class is never instantiated.
     */
    private ShapeBindingAdapter() {
    }

    public static void setShapeBackground(View view, int radius, int topLeftRadius, int topRightRadius,
            int bottomLeftRadius, int bottomRightRadius, int strokeWidth, int solidColorRes,
            int strokeColorRes, int pressedSolidColorRes, int pressedStrokeColorRes,
            int gradientStartColorRes, int gradientEndColorRes, boolean useDp, int shapeType,
            float strokeDashWidth) {
        GradientDrawable normal = createShape(view.getContext(), radius, topLeftRadius, topRightRadius,
                bottomLeftRadius, bottomRightRadius, strokeWidth, solidColorRes, strokeColorRes,
                gradientStartColorRes, gradientEndColorRes, useDp, shapeType, strokeDashWidth);
        // A pressed colour of 0, or one equal to the normal colour, needs no state list. For
        // example, solid R.color.a with pressed R.color.a sets the plain shape.
        boolean pressedDiffers = (pressedSolidColorRes != 0 && pressedSolidColorRes != solidColorRes)
                || (pressedStrokeColorRes != 0 && pressedStrokeColorRes != strokeColorRes);
        if (!pressedDiffers) {
            view.setBackground(normal);
            return;
        }
        // A pressed colour that is not set falls back to the normal one, so only the colour that
        // changes differs between the two shapes.
        GradientDrawable pressed = createShape(view.getContext(), radius, topLeftRadius, topRightRadius,
                bottomLeftRadius, bottomRightRadius, strokeWidth,
                pressedSolidColorRes != 0 ? pressedSolidColorRes : solidColorRes,
                pressedStrokeColorRes != 0 ? pressedStrokeColorRes : strokeColorRes,
                gradientStartColorRes, gradientEndColorRes, useDp, shapeType, strokeDashWidth);
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state that matches, so the empty catch-all state must
        // be added last.
        states.addState(new int[] {android.R.attr.state_pressed}, pressed);
        states.addState(new int[] {}, normal);
        view.setBackground(states);
    }

    /** The same adapter under the name some bindings use. */
    public static void setShape(View view, int radius, int topLeftRadius, int topRightRadius,
            int bottomLeftRadius, int bottomRightRadius, int strokeWidth, int solidColorRes,
            int strokeColorRes, int pressedSolidColorRes, int pressedStrokeColorRes,
            int gradientStartColorRes, int gradientEndColorRes, boolean useDp, int shapeType,
            float strokeDashWidth) {
        // Forwards every argument unchanged, so both names give identical backgrounds.
        setShapeBackground(view, radius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius,
                strokeWidth, solidColorRes, strokeColorRes, pressedSolidColorRes, pressedStrokeColorRes,
                gradientStartColorRes, gradientEndColorRes, useDp, shapeType, strokeDashWidth);
    }

    private static GradientDrawable createShape(Context context, int radius, int topLeftRadius,
            int topRightRadius, int bottomLeftRadius, int bottomRightRadius, int strokeWidth,
            int solidColorRes, int strokeColorRes, int gradientStartColorRes, int gradientEndColorRes,
            boolean useDp, int shapeType, float strokeDashWidth) {
        GradientDrawable drawable = new GradientDrawable();
        // shapeType takes the GradientDrawable constants such as RECTANGLE or OVAL.
        drawable.setShape(shapeType);
        // Both gradient ends must be set. A gradient then takes priority over the solid colour,
        // and with no colours at all the fill stays transparent.
        if (gradientStartColorRes != 0 && gradientEndColorRes != 0) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[] {ContextCompat.getColor(context, gradientStartColorRes),
                    ContextCompat.getColor(context, gradientEndColorRes)});
        } else if (solidColorRes != 0) {
            drawable.setColor(ContextCompat.getColor(context, solidColorRes));
        }
        // A single radius overrides the four corner values, and all zeros leave the corners
        // square.
        if (radius != 0) {
            drawable.setCornerRadius(size(context, radius, useDp));
        } else if (topLeftRadius != 0 || topRightRadius != 0 || bottomLeftRadius != 0 || bottomRightRadius != 0) {
            float tl = size(context, topLeftRadius, useDp);
            float tr = size(context, topRightRadius, useDp);
            float br = size(context, bottomRightRadius, useDp);
            float bl = size(context, bottomLeftRadius, useDp);
            // The array holds an x,y pair for each corner in the order top-left, top-right,
            // bottom-right, bottom-left.
            drawable.setCornerRadii(new float[] {tl, tl, tr, tr, br, br, bl, bl});
        }
        if (strokeWidth != 0 && strokeColorRes != 0) {
            // The stroke needs both a width and a colour. The dash width is also used as the gap,
            // so a dash width of 0 draws a solid line.
            drawable.setStroke(Math.round(size(context, strokeWidth, useDp)),
                    ContextCompat.getColor(context, strokeColorRes),
                    size(context, strokeDashWidth, useDp), strokeDashWidth == 0 ? 0 : size(context, strokeDashWidth, useDp));
        }
        return drawable;
    }

    /**
     * With useDp, 4 at density 2.75 gives 11 px. Otherwise the value is already in pixels.
     */
    private static float size(Context context, float value, boolean useDp) {
        if (!useDp) {
            return value;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
