package fr.pcsoft.wdjava.ui.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Flux qui accepte mark() et reset().
 */
final class MarkSupportingStream extends BufferedInputStream
{
	/**
	 * BufferedInputStream supports mark() and reset(), so a header can be read from the wrapped
	 * stream and then rewound.
	 */
	MarkSupportingStream(InputStream flux)
	{
		super(flux);
	}
}
