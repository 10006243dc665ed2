/*
 * Draw modifier that paints up to four Android edge-glow effects over a composable's content. It
 * uses shared EdgeEffects and the per-edge padding held by the colors object. On each pass the
 * content draws first; then the native canvas is rotated and shifted so each edge is drawn as if
 * it were the top edge. If any edge draw returns true, the overscroll effect is invalidated so
 * another frame follows.
 */
package compose.ui.overscroll;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;

import app.filter.base.FilterLoggerBase;
import app.geometry.Offset;
import app.geometry.Size2;
import app.search.KeyEventUtils;
import app.util.DpConverter;

import callbacks.Callback1;

import core.VoidValue;

import drawing.NodeDrawScope;

import drawscope.CanvasScope;

import graphics.CanvasUtils;

import inspect.InspectorData;

import layout.EdgePadding;

import modifiers.DrawingModifier;

public final class EdgeEffectDrawModifier extends FilterLoggerBase implements DrawingModifier {
    public final AndroidEdgeEffectOverscrollEffect overscrollEffect;
    public final EdgeEffects edgeEffects;
    public final EdgeColors colors;

    public EdgeEffectDrawModifier(AndroidEdgeEffectOverscrollEffect overscrollEffect, EdgeEffects edgeEffects, EdgeColors colors, Callback1<? super InspectorData, VoidValue> inspectorInfo) {
        super(inspectorInfo);
        this.overscrollEffect = overscrollEffect;
        this.edgeEffects = edgeEffects;
        this.colors = colors;
    }

    /**
     * Saves the canvas, rotates it, shifts it by the packed offset and draws, then restores to the
     * saved count so the next edge starts from an untouched canvas. Returns what EdgeEffect.draw
     * returns.
     */
    public static boolean drawEdge(float rotation, long translation, EdgeEffect edge, Canvas canvas) {
        int restore = canvas.save();
        canvas.rotate(rotation);
        float offsetX = Offset.getX(translation);
        float offsetY = Offset.getY(translation);
        canvas.translate(offsetX, offsetY);
        boolean draw = edge.draw(canvas);

        canvas.restoreToCount(restore);
        return draw;
    }

    @Override
    public final void drawContent(NodeDrawScope scope) {
        CanvasScope canvasScope = scope.canvasScope;
        long size = canvasScope.getSize();
        AndroidEdgeEffectOverscrollEffect effect = this.overscrollEffect;
        // The size is passed to the effect before the empty check, so it also sees empty sizes. An
        // empty canvas draws only the content and no edges.
        effect.updateSize(size);
        if (Size2.isEmpty(canvasScope.getSize())) {
            scope.drawContent();
            return;
        }
        scope.drawContent();
        // reading the signal ties this draw pass to overscroll updates
        effect.redrawSignal.getValue();
        Canvas canvas = CanvasUtils.nativeCanvas(canvasScope.drawContext.getCanvas());
        EdgeEffects edgeEffects = this.edgeEffects;
        // The left edge's result seeds needsInvalidate. Later edges put drawEdge before the ||, so
        // each visible edge is still drawn after the flag is already true.
        boolean leftNeedsDraw = EdgeEffects.needsDraw(edgeEffects.leftEffect);
        EdgePadding padding = colors.padding;
        boolean needsInvalidate;
        if (leftNeedsDraw) {
            EdgeEffect edge = edgeEffects.getOrCreateLeftEffect();
            // The 270-degree rotation turns the effect's top edge onto the left side. Shifting x
            // by minus the height brings it into view, and shifting y insets it by the left
            // padding for the current layout direction.
            needsInvalidate = drawEdge(270.0F, KeyEventUtils.offset(-Size2.getHeight(canvasScope.getSize()), scope.toPx(padding.left(scope.getLayoutDirection()))), edge, canvas);
        } else {
            needsInvalidate = false;
        }
        if (EdgeEffects.needsDraw(edgeEffects.topEffect)) {
            EdgeEffect edge = edgeEffects.getOrCreateTopEffect();
            // The top edge needs no rotation, only a downward shift by the top padding.
            needsInvalidate = drawEdge(0.0F, KeyEventUtils.offset(0.0F, scope.toPx(padding.top())), edge, canvas) || needsInvalidate;
        }
        if (EdgeEffects.needsDraw(edgeEffects.rightEffect)) {
            EdgeEffect edge = edgeEffects.getOrCreateRightEffect();
            int width = DpConverter.toIntPx(Size2.getWidth(canvasScope.getSize()));
            // After the 90-degree rotation, shifting by the padding minus the width places the
            // glow at the right side, inset by the right padding. Here the width is first
            // converted to an int.
            needsInvalidate = drawEdge(90.0F, KeyEventUtils.offset(0.0F, scope.toPx(padding.right(scope.getLayoutDirection())) + -(float) width), edge, canvas) || needsInvalidate;
        }
        if (EdgeEffects.needsDraw(edgeEffects.bottomEffect)) {
            EdgeEffect edge = edgeEffects.getOrCreateBottomEffect();
            float bottomPadding = scope.toPx(padding.bottom());
            // At 180 degrees both axes flip, so shifting by minus the width, and by minus the
            // height plus the bottom padding, puts the glow along the bottom, inset by that
            // padding.
            needsInvalidate = drawEdge(180.0F, KeyEventUtils.offset(-Size2.getWidth(canvasScope.getSize()), -Size2.getHeight(canvasScope.getSize()) + bottomPadding), edge, canvas) || needsInvalidate;
        }
        // EdgeEffect.draw returns true when the effect must be drawn again, so any true result
        // requests another pass.
        if (needsInvalidate) {
            effect.invalidateOverscroll();
        }
    }
}
