/*
 * Renders a fixed sample stroke so a tool can be previewed with a given paint. setUseCases must
 * run first to supply the Brush that builds paths and the ToolPainter that prepares textured
 * paint. showTool keeps the paint, replays the stored point list through the Brush and requests a
 * redraw. onDraw then draws every path the Brush reports, using the kept paint, so the picture
 * depends on the paths the Brush holds at draw time.
 */
package com.evrevia.sgraffito.components.tools.palette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.drawingpad.paint.brushes.R;

import app.tools.Brush;
import app.tools.ToolPainter;
import app.tools.ToolType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewSurface extends View {
    private Brush brushDrawUseCase;
    private ToolPainter textureUseCase;
    private Paint previewPaint;

    /**
     * Stroke coordinates in raw pixels; drawPreview shifts each one before use, so none is drawn
     * at the position written here.
     */
    private final List previewPoints = CollectionsKt.listOf(
            new Point(143, 1247), new Point(144, 1247), new Point(167, 1249), new Point(181, 1249),
            new Point(190, 1250), new Point(199, 1250), new Point(218, 1250), new Point(231, 1250),
            new Point(245, 1247), new Point(252, 1245), new Point(258, 1244), new Point(262, 1241),
            new Point(269, 1238), new Point(278, 1235), new Point(287, 1228), new Point(292, 1226),
            new Point(299, 1220), new Point(304, 1216), new Point(306, 1213), new Point(306, 1212),
            new Point(302, 1208), new Point(299, 1208), new Point(294, 1205), new Point(290, 1203),
            new Point(281, 1202), new Point(274, 1202), new Point(270, 1202), new Point(254, 1203),
            new Point(246, 1207), new Point(238, 1210), new Point(230, 1214), new Point(223, 1218),
            new Point(217, 1226), new Point(212, 1234), new Point(207, 1242), new Point(205, 1246),
            new Point(202, 1253), new Point(202, 1259), new Point(203, 1265), new Point(209, 1272),
            new Point(223, 1280), new Point(229, 1283), new Point(240, 1287), new Point(246, 1289),
            new Point(258, 1291), new Point(274, 1291), new Point(281, 1289), new Point(296, 1285),
            new Point(310, 1281), new Point(317, 1279), new Point(330, 1275), new Point(343, 1272),
            new Point(356, 1269), new Point(374, 1264), new Point(384, 1260), new Point(397, 1254),
            new Point(405, 1250), new Point(408, 1247), new Point(410, 1245), new Point(414, 1241),
            new Point(416, 1239), new Point(417, 1235), new Point(417, 1233), new Point(417, 1232),
            new Point(417, 1231), new Point(416, 1230), new Point(413, 1229), new Point(411, 1228),
            new Point(405, 1227), new Point(401, 1226), new Point(393, 1226), new Point(385, 1226),
            new Point(377, 1226), new Point(371, 1227), new Point(366, 1229), new Point(354, 1233),
            new Point(348, 1235), new Point(342, 1239), new Point(330, 1246), new Point(325, 1249),
            new Point(321, 1252), new Point(316, 1257), new Point(316, 1259), new Point(316, 1265),
            new Point(316, 1269), new Point(321, 1274), new Point(331, 1281), new Point(338, 1283),
            new Point(354, 1288), new Point(372, 1290), new Point(380, 1290), new Point(398, 1288),
            new Point(407, 1286), new Point(416, 1284), new Point(435, 1280), new Point(454, 1273),
            new Point(471, 1265), new Point(487, 1257), new Point(494, 1251), new Point(506, 1241),
            new Point(512, 1237), new Point(520, 1229), new Point(524, 1225), new Point(530, 1219),
            new Point(534, 1215), new Point(534, 1214), new Point(532, 1215), new Point(530, 1215),
            new Point(523, 1215), new Point(519, 1215), new Point(511, 1216), new Point(500, 1220),
            new Point(490, 1224), new Point(485, 1226), new Point(474, 1234), new Point(465, 1242),
            new Point(461, 1245), new Point(457, 1249), new Point(451, 1255), new Point(450, 1259),
            new Point(450, 1261), new Point(451, 1263), new Point(458, 1269), new Point(479, 1275),
            new Point(534, 1278), new Point(557, 1277), new Point(581, 1274), new Point(602, 1270),
            new Point(643, 1261)
    );

    public PreviewSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both collaborators are used by drawPreview and onDraw without further checks, so this must
     * be called before showTool and before the view first draws.
     */
    public final void setUseCases(Brush brushDrawUseCase, ToolPainter textureUseCase) {
        Intrinsics.checkNotNullParameter(brushDrawUseCase, "handleBrushDrawUseCase");
        Intrinsics.checkNotNullParameter(textureUseCase, "updateTextureUseCase");
        this.brushDrawUseCase = brushDrawUseCase;
        this.textureUseCase = textureUseCase;
    }

    /**
     * The paint is stored before the points are replayed, so that onDraw, triggered by invalidate,
     * strokes the paths with the same paint the Brush was fed.
     */
    public final void showTool(Paint paint, ToolType tool) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(tool, "toolType");
        this.previewPaint = paint;
        drawPreview(paint, tool);
        invalidate();
    }

    /**
     * Feeds the points in list order: the first starts a stroke and every later one extends it, so
     * the order of previewPoints sets the shape of the path.
     */
    private final void drawPreview(Paint paint, ToolType toolType) {
        int index = 0;

        for (final Object item : this.previewPoints) {
            int index2 = index++;
            // The counter goes negative only after int overflow; the check then throws rather than
            // let a wrapped index reach the start branch again.
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Point point = (Point) item;
            // Shifts each point left by 100 and up by the preview_y_offset resource, which is read
            // again for every point; for example, (143, 1247) with an offset of 1200 becomes (43,
            // 47).
            PointF scaledPoint = new PointF(
                    point.x - 100,
                    point.y - getResources().getInteger(R.integer.preview_y_offset)
            );

            if (index2 == 0) {
                ((Brush) this.brushDrawUseCase).start(scaledPoint, toolType);

                // Only image brushes get their paint prepared, and only once at the start point,
                // before any drawTo call uses that paint.
                if (toolType instanceof ToolType.BrushTool.ImageBrush) {
                    ((ToolPainter) this.textureUseCase).applyToPaint(
                            toolType,
                            paint,
                            scaledPoint
                    );
                }
            } else {
                ((Brush) this.brushDrawUseCase).drawTo(
                        scaledPoint,
                        toolType,
                        paint
                );
            }
        }
    }

    /**
     * Draws the Brush's paths as they stand at draw time, each with the paint stored by showTool;
     * nothing is drawn from previewPoints directly.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "surfaceViewCanvas");
        Brush brush = this.brushDrawUseCase;

        for (Path path : (List<Path>) brush.getPaths()) {
            canvas.drawPath(
                    path,
                    this.previewPaint
            );
        }
    }

}
