/*
 * Task that makes a mutable copy of a bitmap in a given pixel format. Run it through
 * CallableTask.run and read the copy with getResult.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.utils.CallableTask;

/**
 * Copie modifiable d'un bitmap.
 */
final class BitmapCopyTask extends CallableTask<Bitmap>
{
	private final Bitmap m_bitmap;
	private final Bitmap.Config m_config;

	BitmapCopyTask(Bitmap bitmap, Bitmap.Config config)
	{
		m_bitmap = bitmap;
		m_config = config;
	}

	@Override
	public Bitmap call()
	{
		// Bitmap.copy returns null when the conversion is not supported.
		return m_bitmap.copy(m_config, true);
	}
}
