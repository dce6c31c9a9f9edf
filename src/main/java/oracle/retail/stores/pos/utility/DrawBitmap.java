package oracle.retail.stores.pos.utility;

import com.sun.media.jai.codec.ByteArraySeekableStream;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.Point;
import java.awt.image.renderable.ParameterBlock;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;

/**
 * Class that draws a bitmap
 */
public class DrawBitmap
{
     /**
      * Set by the instance drawBitmap and null until a call reaches the PNG encode.
      */
     byte[] pngByteImage = null;

     byte[] jpegByteImage = null;
	 /**
	 * Method to draw a bitmap of the input points
	 * @param outputBmp
	 * @param height
	 * @param width
	 * @param points
	 * @throws Exception
	 */
	public static void drawBitmap(String outputBmp, int height, int width, Point []points) throws Exception
	{
		// create files
		FileOutputStream bmpOut = new FileOutputStream(outputBmp);

		// write bmp headers
		writeBitmapHeaders(bmpOut, height, width);

		try
		{		
			// create copy of input points
			Point []points2 = new Point[points.length];
			// Copy the points because scalePoints changes them in place; this keeps the caller's
			// array as passed.
			for (int i=0; i<points.length; i++) points2[i] = new Point(points[i]);

			// calculate size of data buffer, allow for extra pixels to make each horizontal line multiple of 32
			int pixelPadding = ((width % 32) == 0) ? 0 : 32 - (width % 32);
			// Pads each row to a multiple of 32 bits so rows are 4-byte aligned, as 1-bit BMP rows
			// must be. Example: width 500 gives padding 12, so a row is 512 bits (64 bytes), and
			// height 200 gives 12800 bytes.
			int imageSize = ((width + pixelPadding) * height) / 8;
			byte[] buffer = new byte [imageSize];

			// initialize data buffer to white background (all bits set to 1)
			for (int i=0; i<buffer.length; i++) buffer[i] = (byte)0xff;

			// scale the coordinates
			scalePoints(points2, width, height);

			// draw the points (strokes)
			drawPoints(buffer, points2, width, height, pixelPadding);

			// write bitmap image to stream
			bmpOut.write(buffer);
			// The BMP is closed before the same path is reopened below for JAI to decode.
			bmpOut.close();

			InputStream isBmp = new FileInputStream(outputBmp);
			SeekableStream s = SeekableStream.wrapInputStream(isBmp, false);
			ParameterBlock pb = new ParameterBlock();
			pb.add(s);
			RenderedOp op = JAI.create("BMP", pb);
			
			// write the image as a JPEG file next to the bitmap
			String outputJpg = outputBmp.substring(0, outputBmp.lastIndexOf(".")) + ".jpg";
			FileOutputStream osJpg = new FileOutputStream(outputJpg);
			JAI.create("encode", op, osJpg, "JPEG", null);
			JAI.create("filestore",op,outputJpg, "JPEG", null);
			osJpg.close();

			isBmp.close();
			s.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		finally
		{
			bmpOut.close();
		}
	}

	/**
	 * Method to draw a bitmap of the input points
	 * @param height
	 * @param width
	 * @param points
	 * @throws Exception
	 */
	public void drawBitmap( int height, int width, Point []points) throws Exception
	{
		// Builds the BMP in memory and leaves the results in pngByteImage and jpegByteImage rather
		// than writing files.
		ByteArrayOutputStream bmpOut = new ByteArrayOutputStream();

		// write bmp headers
		writeBitmapHeaders(bmpOut, height, width);

		try
		{
			// create copy of input points
			Point []points2 = new Point[points.length];
			for (int i=0; i<points.length; i++) points2[i] = new Point(points[i]);

			// calculate size of data buffer, allow for extra pixels to make each horizontal line multiple of 32
			int pixelPadding = ((width % 32) == 0) ? 0 : 32 - (width % 32);
			int imageSize = ((width + pixelPadding) * height) / 8;
			byte[] buffer = new byte [imageSize];

			// initialize data buffer to white background (all bits set to 1)
			for (int i=0; i<buffer.length; i++) buffer[i] = (byte)0xff;

			// scale the coordinates
			scalePoints(points2, width, height);

			// draw the points (strokes)
			drawPoints(buffer, points2, width, height, pixelPadding);

			// write bitmap image to stream
			bmpOut.write(buffer);
		    bmpOut.flush();
			
			byte[] bmpArray = bmpOut.toByteArray();
			bmpOut.close();
			
			
			// Decodes from the in-memory array, so no temporary file is needed.
			ByteArraySeekableStream s = new ByteArraySeekableStream(bmpArray);
			ParameterBlock pb = new ParameterBlock();
			pb.add(s);
			RenderedOp op = JAI.create("BMP", pb);
			
			ByteArrayOutputStream osPng = new ByteArrayOutputStream();
			JAI.create("encode", op, osPng, "PNG", null);
			pngByteImage = osPng.toByteArray();
			
			
			ByteArrayOutputStream osJpg = new ByteArrayOutputStream();
			JAI.create("encode", op, osJpg, "JPEG", null);
			jpegByteImage = osJpg.toByteArray();
			
			osPng.close(); 
			osJpg.close();
			s.close();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	
	/**
	 * @return Returns the pngByteImage.
	 */
	public byte[] getPngByteImage() {
		return pngByteImage;
	}
	/**
	 * @return Returns the jpegByteImage.
	 */
	public byte[] getJpegByteImage() {
		return jpegByteImage;
	}

	/**
	 * Method to convert int to a word (16-bit)
	 * @param parValue
	 * @return
	 */
	private static final byte[] intToWord(int parValue)
	{
		byte[] retValue = new byte[2];
		// Little-endian, as BMP header fields are stored. Example: 62 gives {0x3E, 0x00}.
		retValue[0] = (byte) (parValue & 0x00FF);
		retValue[1] = (byte) ((parValue >> 8) & 0x00FF);
		return ( retValue);
	}// intToWord

	/**
	 * Method to convert int to a dword (32-bit)
	 * @param parValue
	 * @return
	 */
	private static final byte[] intToDWord(int parValue)
	{
		byte[] retValue = new byte[4];
		// Little-endian, low byte first. Example: 62 gives {0x3E, 0x00, 0x00, 0x00}.
		retValue[0] = (byte) (parValue & 0x00FF);
		retValue[1] = (byte) ((parValue >> 8) & 0x000000FF);
		retValue[2] = (byte) ((parValue >> 16) & 0x000000FF);
		retValue[3] = (byte) ((parValue >> 24) & 0x000000FF);
		return ( retValue);
	}//intToDWord

	/**
	 * Method to write BMP header bytes to file
	 * @param file
	 * @param height
	 * @param width
	 */
	private static void writeBitmapHeaders(FileOutputStream file, int height, int width)
	{
		final int BITMAPFILEHEADER_SIZE = 14;
		final int BITMAPINFOHEADER_SIZE = 40;
		final int COLORMAP_SIZE = 8;

		// BITMAPFILEHEADER
		byte []bfType = new byte[2];
		bfType[0] = (byte)'B'; bfType[1] = (byte)'M';
		int bfSize = 0;
		int bfReserved1 = 0;
		int bfReserved2 = 0;
		// The pixel data starts after both headers and the two-entry colour table: 14 + 40 + 8 =
		// 62 bytes.
		int bfOffBits = BITMAPFILEHEADER_SIZE + BITMAPINFOHEADER_SIZE + COLORMAP_SIZE;

		try
		{
			// write BITMAPFILEHEADER data to file
			file.write(bfType);
			file.write(intToDWord(bfSize));
			file.write(intToWord(bfReserved1));
			file.write(intToWord(bfReserved2));
			file.write(intToDWord(bfOffBits));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// BITMAPINFOHEADER
		int biSize = BITMAPINFOHEADER_SIZE;
		int biWidth = width;
		// A positive height means rows are stored bottom-up, so buffer row 0 is the bottom line of
		// the image.
		int biHeight = height;
		int biPlanes = 1;
		int biBitCount = 1;
		int biCompression = 0;
		// Zero is allowed here because the image is uncompressed.
		int biSizeImage = 0;
		int biXPelsPerMeter = 0;
		int biYPelsPerMeter = 0;
		int biClrUsed = 0;
		int biClrImportant = 0;
		int black = 0x000000;
		int white = 0xFFFFFF;

		try
		{
			// write BITMAPINFOHEADER data to file
			file.write(intToDWord(biSize));
			file.write(intToDWord(biWidth));
			file.write(intToDWord(biHeight));
			file.write(intToWord(biPlanes));
			file.write(intToWord(biBitCount));
			file.write(intToDWord(biCompression));
			file.write(intToDWord(biSizeImage));
			file.write(intToDWord(biXPelsPerMeter));
			file.write(intToDWord(biYPelsPerMeter));
			file.write(intToDWord(biClrUsed));
			file.write(intToDWord(biClrImportant));
			// Each colour table entry is blue, green, red, reserved. Index 0 is black and index 1
			// is white, so a set bit is white and a cleared bit is black.
			file.write(intToDWord(black));		 // color 0
			file.write(intToDWord(white));		 // color 1
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Method to write BMP header bytes to ByteArrayOutputStream
	 * @param file
	 * @param height
	 * @param width
	 */
	private static void writeBitmapHeaders(ByteArrayOutputStream file, int height, int width)
	{
		final int BITMAPFILEHEADER_SIZE = 14;
		final int BITMAPINFOHEADER_SIZE = 40;
		final int COLORMAP_SIZE = 8;

		// BITMAPFILEHEADER
		byte []bfType = new byte[2];
		bfType[0] = (byte)'B'; bfType[1] = (byte)'M';
		int bfSize = 0;
		int bfReserved1 = 0;
		int bfReserved2 = 0;
		int bfOffBits = BITMAPFILEHEADER_SIZE + BITMAPINFOHEADER_SIZE + COLORMAP_SIZE;

		try
		{
			// write BITMAPFILEHEADER data to file
			file.write(bfType);
			file.write(intToDWord(bfSize));
			file.write(intToWord(bfReserved1));
			file.write(intToWord(bfReserved2));
			file.write(intToDWord(bfOffBits));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// BITMAPINFOHEADER
		int biSize = BITMAPINFOHEADER_SIZE;
		int biWidth = width;
		int biHeight = height;
		int biPlanes = 1;
		int biBitCount = 1;
		int biCompression = 0;
		int biSizeImage = 0;
		int biXPelsPerMeter = 0;
		int biYPelsPerMeter = 0;
		int biClrUsed = 0;
		int biClrImportant = 0;
		int black = 0x000000;
		int white = 0xFFFFFF;

		try
		{
			// write BITMAPINFOHEADER data to file
			file.write(intToDWord(biSize));
			file.write(intToDWord(biWidth));
			file.write(intToDWord(biHeight));
			file.write(intToWord(biPlanes));
			file.write(intToWord(biBitCount));
			file.write(intToDWord(biCompression));
			file.write(intToDWord(biSizeImage));
			file.write(intToDWord(biXPelsPerMeter));
			file.write(intToDWord(biYPelsPerMeter));
			file.write(intToDWord(biClrUsed));
			file.write(intToDWord(biClrImportant));
			file.write(intToDWord(black));		 // color 0
			file.write(intToDWord(white));		 // color 1
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Method to scale points to the size of the pixel area.
	 * Points with an x or y of 0xffff are stroke separators and are left unchanged.
	 *
	 * @param points
	 * @param pixelWidth
	 * @param pixelHeight
	 * @throws Exception
	 */
	private static void scalePoints(Point[] points, int pixelWidth, int pixelHeight) throws Exception
	{
		// The minimum search assumes coordinates below 100000.
		int minX = 100000;
		int minY = 100000;
		int maxX = 0;
		int maxY = 0;
		double scaleX = 0.0;
		double scaleY = 0.0;

		// double the y coordinates
		for (int i=0; i<points.length; i++)
		{
			Point p = points[i];
			if (p.x != 0xffff && p.y != 0xffff)
			{
				p.y = (int) (p.y * 2.0);
			}
		}

		// Find the minimum and maximum point values
		for (int i=0; i<points.length; i++)
		{
			Point p = points[i];
			if (p.x == 0xffff || p.y == 0xffff) continue;
			if (p.x < minX) minX = p.x;
			if (p.x > maxX) maxX = p.x;
			if (p.y < minY) minY = p.y;
			if (p.y > maxY) maxY = p.y;
		}

		// Translate the points to the top left corner of the drawing area
		for (int i=0; i<points.length; i++)
		{
			Point p = points[i];
			if (p.x == 0xffff || p.y == 0xffff) continue;
			p.translate(0 - minX, 0 - minY);
		}

		// use the smaller of the two scale factors so the drawing fits in both dimensions; the
		// extreme points land on the last pixel column or row
		scaleX = (pixelWidth - 1) / (double)(maxX - minX);
		scaleY = (pixelHeight - 1) / (double)(maxY - minY);
		double scaler = (scaleX < scaleY) ? scaleX : scaleY;

		// Scale the points based on the adjusted/translated point values
		for (int i=0; i<points.length; i++)
		{
			Point p = points[i];
			if (p.x == 0xffff || p.y == 0xffff) continue;
			p.x = (int) (p.x * scaler);
			p.y = (int) (p.y * scaler);
		}

		// Flip all the Y coordinates
		for (int i=0; i<points.length; i++)
		{
			Point p = points[i];
			if (p.x == 0xffff || p.y == 0xffff) continue;
			// Because rows are stored bottom-up, this flip keeps a small input y near the top of
			// the displayed image.
			p.y = pixelHeight - 1 - p.y;
		}
	}

	/**
	 * Method that draws lines between the input points
	 * @param buffer
	 * @param points
	 * @param pixelWidth
	 * @param pixelHeight
	 * @throws Exception
	 */
	private static void drawPoints(byte[] buffer, Point[] points, int pixelWidth, int pixelHeight, int pixelPadding) throws Exception
	{
		Point p1 = null;
		Point p2 = null;
		int counter = 0;
		boolean exit = false;
		boolean newStroke = true;

		// An empty array draws nothing and leaves the image all white.
		while (!exit && counter < points.length)
		{
			// skip until a stroke is found
			while (counter < points.length && points[counter].x == 0xffff && points[counter].y == 0xffff) p1 = points[counter++];
			if (counter < points.length) p1 = points[counter++];

			// get next point, could be a stroke to handle a dot
			if (counter < points.length && (points[counter].x != 0xffff || points[counter].y != 0xffff))
				p2 = points[counter++];
			else
				p2 = p1;

			// draw a straight line from p1 to p2
			drawLine(buffer, p1, p2, pixelWidth, pixelHeight, pixelPadding);

			// draw lines to subsequent points until a stroke separator is found
			newStroke = false;
			while (!newStroke && counter < points.length)
			{
				// check for a point that is a stroke separator
				if (points[counter].x == 0xffff && points[counter].y == 0xffff)
				{
					counter++;
					newStroke = true;
				}
				else
				{
					// Each further point continues the polyline from the previous one.
					p1 = p2;
					p2 = points[counter++];
					drawLine(buffer, p1, p2, pixelWidth, pixelHeight, pixelPadding);
				}
			}

			// check for the end of input points
			if (counter < points.length && points[counter].x == 0xffff && points[counter].y == 0xffff)
				exit = true;
		}
	}

	/**
	 * Method that draws a straight line by stepping evenly along the longer axis
	 * @param buffer
	 * @param p1
	 * @param p2
	 * @param pixelWidth
	 * @param pixelHeight
	 */
	private static void drawLine(byte[] buffer, Point p1, Point p2, int pixelWidth, int pixelHeight, int pixelPadding)
	{
		double x = p1.x;
		double y = p1.y;

		int dx = p2.x - p1.x;
		int dy = p2.y - p1.y;
		// The longer axis sets the step count, so each step moves at most one pixel on either
		// axis.
		int max = Math.max(Math.abs(dx), Math.abs(dy));
		// When p1 equals p2, max is 0 and these become NaN. The loop still runs once at p1, so a
		// dot is drawn.
		double ddx = dx / (double)max;
		double ddy = dy / (double)max;

		// draw 3 pixel wide line
		int ix, iy, loc;
		// Using <= includes both end points, so the line has max + 1 steps.
		for (int i=0; i<=max; i++)
		{
			ix = (int) x; iy = (int) y;
			// Off-image centre points are skipped entirely, and each neighbour is clipped
			// separately.
			if (ix >= 0 && ix < pixelWidth && iy >= 0 && iy < pixelHeight)
			{
				// set bit in original location
				loc = ix 										+ (iy * (pixelWidth + pixelPadding));
				// loc is a bit index using the padded row width, and the leftmost pixel is the
				// high bit of its byte. Example: ix=10, iy=2, row 512 gives loc 1034, which is
				// byte 129 with mask ~0x20.
				buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				// set right bit
				if ((ix+1)<pixelWidth)
				{
					loc = (ix+1) 									+ (iy * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set left bit
				if ((ix-1)>=0)
				{
					loc = (ix-1) 									+ (iy * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set below bit
				if ((iy+1)<pixelHeight)
				{
					loc = ix 										+ ((iy + 1) * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set above bit
				if ((iy-1)>=0)
				{
					loc = ix 										+ ((iy - 1) * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set below right bit
				if ((ix+1)<pixelWidth && (iy+1)<pixelHeight)
				{
					loc = (ix+1)  + ((iy + 1) * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set above right bit
				if ((ix+1)<pixelWidth && (iy-1)>=0)
				{
					loc = (ix+1)  + ((iy - 1) * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set below left bit
				if ((ix-1)>=0 && (iy+1)<pixelHeight)
				{
					loc = (ix-1)  + ((iy + 1) * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
				// set above left bit
				if ((ix-1)>=0 && (iy-1)>=0)
				{
					loc = (ix-1)  + ((iy - 1) * (pixelWidth + pixelPadding));
					buffer[loc/8] &= (byte) ~(0x80 >> (loc % 8));
				}
			}
			x += ddx;
			y += ddy;
		}
	}

	/**
	 * Method to test the drawBitmap method from main
	 * @param args
	 */
	public static void main (String[] args)
	{
		try
		{
			// test the drawBitmap() method with the hard-coded points created below
			String outputBmp = "oracle/retail/stores/pos/utility/signature.bmp";

			int number = 10;
			Point [] points = new Point[number];

			for (int i=0; i<number; i++)
			{
				// Ten points from (0,0) to (18,9) in one stroke. The output path is relative to
				// the working directory.
				points[i] = new Point(i*2, i);
			}

			drawBitmap(outputBmp, 200, 500, points);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
