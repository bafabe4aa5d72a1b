/*
 * Stand-in for com.sun.image.codec.jpeg.JPEGImageEncoder, the JPEG encoder of the old JDK-internal
 * codec that JDK 7 removed. Encoders come from JPEGCodec and write through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Writes images as JPEG to the stream it was created for.
 */
public interface JPEGImageEncoder
{
	/**
	 * Writes the image as one JPEG file to the encoder's stream.
	 */
	void encode(BufferedImage image) throws IOException;
}
