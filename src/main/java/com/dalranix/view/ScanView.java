/*
 * Animates a scanline moving down and up over an unscanned image, revealing the scanned image
 * above the line, until finish() shows the scanned image alone. Each onDraw advances the line and
 * schedules the next frame.
 */
package com.dalranix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalranix.notify.R;

public class ScanView extends View {
	private Bitmap scannedBitmap;
	private Bitmap unscannedBitmap;
	private Bitmap scanlineBitmap;
	private int scanY;
	private boolean movingDown;
	private Rect clipRect;
	private boolean scanned;

	public ScanView(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}

	public ScanView(Context context, AttributeSet attributeset, int i) {
		super(context, attributeset, i);
		scannedBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.scan_scaned);
		unscannedBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.scan_unscan);
		scanlineBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.scan_scanline);
		scanY = 0;
		movingDown = true;
		// Width is fixed to the scanned image; onDraw sets the bottom on every frame.
		clipRect = new Rect(0, 0, scannedBitmap.getWidth(), 0);
		scanned = false;
	}

	/**
	 * 显示扫描完成的图像并停止扫描动画
	 */
	public final void finish() {
		// Requests no redraw; the frame onDraw has already scheduled draws the scanned image.
		scanned = true;
	}

	/**
	 * 从顶部重新开始扫描动画
	 */
	public final void reset() {
		scanned = false;
		scanY = 0;
		// Needed because onDraw stops scheduling frames once scanned is set.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (scanned) {
			canvas.drawBitmap(scannedBitmap, 0.0F, 0.0F, null);
		} else {
			canvas.drawBitmap(unscannedBitmap, 0.0F, 0.0F, null);
			// Example: scanY 10 with a 20-pixel scanline reveals rows 0 to 19.
			clipRect.bottom = scanY + scanlineBitmap.getHeight() / 2;
			canvas.drawBitmap(scannedBitmap, clipRect, clipRect, null);
			canvas.drawBitmap(scanlineBitmap, 0.0F, scanY, null);
			// Lowest top position that keeps the whole scanline inside the image.
			int i = scannedBitmap.getHeight() - scanlineBitmap.getHeight();
			// Moves 2 pixels down per frame but 1 up, clamping and reversing at each end.
			if (movingDown) {
				scanY = scanY + 2;
				if (scanY >= i) {
					scanY = i;
					movingDown = false;
				}
			} else {
				scanY = scanY - 1;
				if (scanY <= 0) {
					scanY = 0;
					movingDown = true;
				}
			}
			// Redraws about every 45 ms until finish() sets scanned, which stops the loop.
			postInvalidateDelayed(45L);
		}
	}
}
