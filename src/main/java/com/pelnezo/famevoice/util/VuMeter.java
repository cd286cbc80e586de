/*
 * Draws a vertical meter of ten stacked bands and a translucent white bar that rises from the
 * bottom in proportion to level over maxLevel. setLevels stores the values and redraws.
 */
package com.pelnezo.famevoice.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VuMeter extends View {

   private int level;
   private int maxLevel;
   private int threshold;
   private Paint paint = new Paint();

   public VuMeter(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      threshold = 50;
      level = 25;
      maxLevel = 100;
   }

   private void drawBar(Canvas canvas, int top, int height, int color, int alpha) {
      paint.setStrokeWidth(0f);
      paint.setColor(color);
      paint.setAlpha(alpha);
      // Insets each band 2 pixels on every side, leaving a 4-pixel gap between bands.
      canvas.drawRect(2f, top+2, getWidth()-2f, top + height - 2, paint);
   }

   public void setLevels(int level, int threshold, int maxLevel) {
      this.maxLevel = maxLevel;
      this.threshold = threshold;
      // Capped at maxLevel so the white bar never exceeds the view height.
      this.level = Math.min(level, maxLevel);
      invalidate();
   }

   @Override
   public void onDraw(Canvas canvas) {
      int bars = 10;
      int barHeight = getHeight() / bars;
      for(int i = 0; i < bars; ++i){
         int y = barHeight*i;
         int color, alpha;
         // With height 200, maxLevel 100 and threshold 50, max is 100. With 20-pixel bands the top
         // band is red, bands 1 to 4 are green, and bands 5 to 9, whose bottoms pass 100, are
         // yellow.
         int max = Math.round((float)(maxLevel - threshold) / maxLevel * getHeight());
         if (i < 1) {
            color = Color.RED;
            alpha = 90;
         } else if ((i + 1) * barHeight > max)
         {
            color = Color.YELLOW;
            alpha = 128;
         } else
         {
            color = Color.GREEN;
            alpha = 128;
         }
         drawBar(canvas, y, barHeight, color, alpha);
      }

      paint.setColor(Color.WHITE);
      paint.setAlpha(80);

      // For example, level 25 of 100 on a 200-pixel view gives a 50-pixel bar.
      int levelHeight = Math.round((float)level / maxLevel * getHeight());
      canvas.drawRect(2f, getHeight() - levelHeight - 2f, getWidth() - 2f, getHeight() - 2f, paint);
   }


}
