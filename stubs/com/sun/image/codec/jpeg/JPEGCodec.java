/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGCodec, the factory of the old JDK-internal JPEG codec
 * that JDK 7 removed. The encoders it hands out write through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Factory for JPEG encoders.
 */
public class JPEGCodec
{
	/**
	 * Returns an encoder that writes each image as JPEG to out; an image that the JDK's JPEG
	 * writer cannot take (one with alpha, for example) raises an IOException.
	 */
	public static JPEGImageEncoder createJPEGEncoder(final OutputStream out)
	{
		return image -> {
			if (!ImageIO.write(image, "jpg", out))
				throw new IOException("No JPEG writer for image type " + image.getType());
		};
	}
}
