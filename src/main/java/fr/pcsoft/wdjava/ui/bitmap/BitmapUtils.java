package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.utils.MimeTypes;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.version.VersionCode;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.TempFiles;
import fr.pcsoft.wdjava.ui.image.format.ImageProbe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Classe utilitaire 
 *
 */
public final class BitmapUtils
{
    private static final String[] messages =
    {
        unscrambleChars(toCharArray("")), unscrambleChars(toCharArray("")), unscrambleChars(toCharArray("")), unscrambleChars(toCharArray("")), unscrambleChars(toCharArray("")), unscrambleChars(toCharArray("")), unscrambleChars(toCharArray("")), unscrambleChars(toCharArray(""))
    };

    public static boolean enabled=true;


    /**
     * Applique l'orientation correcte à l'image décrite par le Bitmap d'origine.<br/>
     * @param aBitmapOrigine Le bitmap de l'image à traiter. Peut être null.
     * @param aOrientation L'orientation de l'image.
     * @return Le Bitmap avec l'orientation correcte. retourne null si le Bitmap d'entrée est null.
     */
    public static Bitmap applyOrientation(Bitmap aBitmapOrigine, int aOrientation)
    {
      Bitmap wBitmap;
      // 1 : miroir horizontal, 2 : miroir vertical, 3 : rotation de 180 degres
      switch (aOrientation)
      {
        case 1:
          wBitmap = flipHorizontal(aBitmapOrigine);
          break;

        case 2:
          wBitmap = flipVertical(aBitmapOrigine);
          break;

        case 3:
          if (aBitmapOrigine != null)
          {
            Matrix wMatrix = new Matrix();
            if (setFlip(wMatrix, 3, aBitmapOrigine.getWidth(), aBitmapOrigine.getHeight()))
            {
              wBitmap = transform(aBitmapOrigine, wMatrix);
            }
            else
            {
              wBitmap = aBitmapOrigine;
            }
          }
          else
          {
            wBitmap = null;
          }
          break;

        default:
          wBitmap = aBitmapOrigine;
          break;
      }
      return wBitmap;
    }

    public static Bitmap noOp(Bitmap aBitmap, int aOrientation)
    {
      Bitmap retour;
      switch (aOrientation)
      {

        default:
          retour = aBitmap;
          break;
      }

      return retour;
    }

    /**
     * Reflète horizontalement le bitmap décrit en entrée.
     * @param aBmpOrigine Le bitmap d'origine.
     * @return Le bitmap réflèté.
     */    
    public static Bitmap flipHorizontal(Bitmap aBmpOrigine)
    {
      Bitmap wBitmap = null;
      if (aBmpOrigine != null)
      {
        Matrix wMatrice = new Matrix();
        if (setFlip(wMatrice, 1, aBmpOrigine.getWidth(), aBmpOrigine.getHeight()))
        {
          wBitmap = transform(aBmpOrigine, wMatrice);
        }
        else
        {
          wBitmap = aBmpOrigine;
        }
      }
      return wBitmap;
    }

    /**
     * Reflète verticalement le bitmap décrit en entrée.
     * @param aBmpOrigine Le bitmap d'origine.
     * @return Le bitmap réflèté.
     */
    public static Bitmap flipVertical(Bitmap aBmpOrigine)
    {
      Bitmap wBitmap;
      if (aBmpOrigine != null)
      {
        Matrix wMatrice = new Matrix();
        if (setFlip(wMatrice, 2, aBmpOrigine.getWidth(), aBmpOrigine.getHeight()))
        {
          wBitmap = transform(aBmpOrigine, wMatrice);
        }
        else
        {
          wBitmap = aBmpOrigine;
        }
      }
      else
      {
        wBitmap = null;
      }
      return wBitmap;
    }

    /**
     * Reflète verticalement le bitmap décrit en entrée et le tourne celon l'angle décrit.
     * @param aBmpOrigine Le bitmap d'origine.
     * @param aAngleDeg L'angle de rotation en degrés.
     * @return Le bitmap réflèté.
     */
    public static Bitmap flipVerticalAndRotate(Bitmap aBmpOrigine, double aAngleDeg)
    {
      Bitmap wBitmap = null;
      if (aBmpOrigine != null)
      {
        Matrix wMatrice = new Matrix();
        boolean wEffectue = setFlip(wMatrice, 2, aBmpOrigine.getWidth(), aBmpOrigine.getHeight());
        wEffectue |= setRotation(wMatrice, aAngleDeg);

        if (wEffectue)
        {
          wBitmap = transform(aBmpOrigine, wMatrice);
        }
        else
        {
          wBitmap = aBmpOrigine;
        }

      }
      return wBitmap;
    }

    public static Bitmap rotate(Bitmap aBmpOrigine, double aAngleDeg)
    {
      Bitmap wBmpRetour;
      Matrix wMatrice = new Matrix();
      if (setRotation(wMatrice, aAngleDeg))
      {
        wBmpRetour = transform(aBmpOrigine, wMatrice);
      }
      else
      {
        wBmpRetour = aBmpOrigine;
      }

      return wBmpRetour;
    }

    private static final Bitmap transform(Bitmap aBitmapOrigine, Matrix aMatrice)
    {
      Bitmap wBitmap;
      if (aBitmapOrigine != null)
      {
        wBitmap = Bitmap.createBitmap(aBitmapOrigine, 0, 0, aBitmapOrigine.getWidth(), aBitmapOrigine.getHeight(), aMatrice, true);
      }
      else
      {
        wBitmap = null;
      }
      return wBitmap;
    }

    private static final boolean setFlip(Matrix aMatrice, int aTypeFlip, int aWidth, int aHeight)
    {
      boolean wMatriceChanged = true;
      if (aWidth!=0 && aHeight!=0)
      {
        switch (aTypeFlip)
        {
          case 1:
            aMatrice.preScale(-1, 1);
            aMatrice.preTranslate(-aWidth, 0);
            break;
            
          case 2:
            aMatrice.preScale(1, -1);
            aMatrice.preTranslate(0, -aHeight);
            break;

          case 3:
            aMatrice.preScale(-1, -1);
            aMatrice.preTranslate(aWidth, aHeight);
            break;
            
          default:
            wMatriceChanged = false;
            break;
        }
      }
      else
      {
        wMatriceChanged = false;
      }
      return wMatriceChanged;
    }

    private static final boolean setRotation(Matrix aMatrice, double aDegAngle)
    {
      double wAngleDeg = Math.min(360, Math.max(-360, aDegAngle));
      boolean retour;
      if (wAngleDeg != 0 && Math.abs(wAngleDeg) != 360)
      {
        aMatrice.preRotate((float) wAngleDeg, 0.0f, 0.0f);
        retour = true;
      }
      else
      {
        retour = false;
      }
      return retour;
    }

    /**
     * Crée une copie "mutable" de la {@link Bitmap} fournie. Si la Bitmap est
     * null ou deja mutable, elle est retournee telle quelle.
     * @param aBitmap Le bitmap a copier.
     * @return La bitmap mutable, la bitmap d'origine si elle etait null ou deja
     * mutable, ou null si la copie a echoue.
     */
    public static final Bitmap makeMutableCopy(Bitmap aBitmap)
    {
      Bitmap aReturn = aBitmap;
      if (aBitmap != null && !aBitmap.isMutable())
      {
        Bitmap.Config wConfig;
        final int nbPix;
        final int width;
        final int height;
        width = aBitmap.getWidth();
        height = aBitmap.getHeight();
        wConfig = aBitmap.getConfig();
        switch (wConfig)
        {
          case ARGB_8888:
          case RGBA_1010102:
            nbPix = width * height * 4;
            break;
          case ALPHA_8:
            nbPix = width * height * 4;
            break;
          case RGBA_F16:
            nbPix = width * height * 8;
            break;
          default:
            nbPix = width * height * 2;
            break;
        }
        File wFichier = null;
        RandomAccessFile wFichierAcc = null;
        FileChannel wFileChannel = null;

        try
        {
          // Copie des pixels via un fichier temporaire mappe en memoire
          wFichier = TempFiles.createTempFile("", "");
          wFichierAcc = new RandomAccessFile(wFichier, messages[5]);
          wFileChannel = wFichierAcc.getChannel();
          final MappedByteBuffer buffer = wFileChannel.map(FileChannel.MapMode.READ_WRITE, 0, nbPix);
          aBitmap.copyPixelsToBuffer(buffer);
          final int numdensity = aBitmap.getDensity();
          aReturn = Bitmap.createBitmap(width, height, wConfig);
          aReturn.setDensity(numdensity);
          buffer.position(0);
          aReturn.copyPixelsFromBuffer(buffer);
        }
        catch (IOException e)
        {
          BitmapCopyTask wBitmapCopy = new BitmapCopyTask(aBitmap, wConfig);
          wBitmapCopy.run();
          try
          {
            aReturn = wBitmapCopy.getResult();
          }
          catch (Exception anyException)
          {
            Logger.error(messages[4], anyException);
            aReturn = null;
          }
        }
        finally
        {
          if (wFileChannel != null)
          {
            try
            {
              wFileChannel.close();
            }
            catch (IOException ignored)
            {
            }
          }

          if (wFichierAcc != null)
          {
            try
            {
              wFichierAcc.close();
            }
            catch (IOException ignored)
            {
            }
          }

          if (wFichier != null && wFichier.exists())
          {
            wFichier.delete();
          }
        }
      }
      return aReturn;
    }

    /**
     * Permet de détecter le type d'une image d'après le flux de données descrivant cette image.
     * @param aData Le flux des donnés de l'image
     * @return Une chaine decrivant le type de l'image, chaine vide si le type
     * est inconnu, null en cas d'erreur.
     */
    private static String detectImageType(InputStream aData)
    {
      StringBuffer sVal = new StringBuffer("");

      try
      {
        PushbackInputStream wPushbackStream = new PushbackInputStream(aData, ImageType.headerLength());
        byte[] aImageBytes = new byte[ImageType.headerLength()];

        int wNbRead = wPushbackStream.read(aImageBytes);
        ImageType aImageType = null;
        if (ImageType.JPEG.matches(aImageBytes))
        {
          aImageType = ImageType.JPEG;
        }
        else if (ImageType.PNG.matches(aImageBytes))
        {
          aImageType = ImageType.PNG;
        }
        else if (ImageType.GIF.matches(aImageBytes))
        {
          aImageType = ImageType.GIF;
        }
        else if (ImageType.BMP.matches(aImageBytes))
        {
          aImageType = ImageType.BMP;
        }

        if (wNbRead > 0)
        {
          wPushbackStream.unread(aImageBytes, 0, wNbRead);
        }

        if (aImageType != null)
        {
          return aImageType.toString();
        }

        InputStream wInputStream;

        if (!WDProjet.getInstance().isVersionCompatible(VersionCode.KIT_KAT.apiLevel))
        {
          wInputStream = new MarkSupportingStream(wPushbackStream);
        }
        else
        {
          wInputStream = new BufferedInputStream(wPushbackStream);
        }

        // On garde une reference sur le flux pour le passer a un decoder apres
        if (wInputStream.markSupported())
        {
          wInputStream.mark(131072);
        }

        BitmapFactory.Options wOption = new BitmapFactory.Options();
        wOption.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(wInputStream, null, wOption);
        if ((wOption.outWidth == -1) || (wOption.outHeight == -1))
        {
          wInputStream.reset();
          if (ImageProbe.detect(wInputStream, 1) != null)
          {
            return messages[7];
          }
        }

        String wMimeType = wOption.outMimeType;
        if (aImageType == null)
        {
          if (!MimeTypes.isEmpty(wMimeType) && wMimeType.startsWith(messages[2]))
          {
            sVal.append(wMimeType.substring(messages[2].length()).toUpperCase());
          }
        }
        else
        {
          Logger.assertTrue(MimeTypes.isEmpty(wMimeType) || aImageType.mimeType.equals(wMimeType), messages[0]);
          sVal.append(aImageType);
        }
        return sVal.toString();
      }
      catch (Exception anyException)
      {
        Logger.error(messages[1], anyException);
        return null;
      }
    }
    /**
     * Détermine le type de l'image localisée par son chemin de fichier ou par
     * son URL.  
     *
     * @param aPathOrUrl Le chemin décrivant la localisation de l'image
     * @return Une chaine représentant le type de l'image, null en cas d'erreur.
     */
    public static String getImageType(String aPathOrUrl)
    {
      String wType = null;
      InputStream aData = null;

      try
      {
        aData = StreamUtils.openInputStream(aPathOrUrl, null);
        wType = detectImageType(aData);
      }
      catch (FileException e)
      {
        Logger.error(messages[6], e);
      }
      finally
      {
        StreamUtils.closeQuietly(aData);
      }

      return wType;
    }

    /**
     * Permet de convertir un drawable en bitmap.
     * @param aDrawable Le drawable source
     * @return Le Bitmap créé. NULL si le drawable en entrée est null.
     */
    public static final Bitmap drawableToBitmap(final Drawable aDrawable)
    {
      int wWdg = aDrawable != null ? aDrawable.getIntrinsicWidth() : 0;
      int wHG = aDrawable != null ? aDrawable.getIntrinsicHeight() : 0;
      final Bitmap wBitmap;
      if (aDrawable instanceof BitmapDrawable)
      {
        if (wWdg != aDrawable.getIntrinsicWidth() || wHG != aDrawable.getIntrinsicHeight())
        {
          wBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) aDrawable).getBitmap(), wWdg, wHG, false);
        }
        else
        {
          wBitmap = ((BitmapDrawable) aDrawable).getBitmap();
        }
      }
      else
      {
        if (aDrawable != null && wWdg > 0 && wHG > 0)
        {
          wBitmap = Bitmap.createBitmap(wWdg, wHG, Bitmap.Config.ARGB_8888);
          aDrawable.setBounds(0, 0, wBitmap.getWidth(), wBitmap.getHeight());
          if (aDrawable instanceof PictureDrawable)
          {
            //NB : les pictures Drawable ne se dessine pas via la methode Draw ...
            Canvas wCanvas = new Canvas(wBitmap);
            wCanvas.drawPicture(((PictureDrawable) aDrawable).getPicture(), aDrawable.getBounds());
          }
          else
          {
            aDrawable.draw(new Canvas(wBitmap));
          }
        }
        else
        {
          wBitmap = null;
        }
      }
      return wBitmap;
    }

    /**
     * Dessine un triangle pointant vers le bas, formé de lignes horizontales.
     * @param aCanvas Le canvas de dessin
     * @param aX L'abscisse de l'origine du dessin
     * @param aY L'ordonnée de l'origine du dessin
     * @param aSize La taille du triangle (2 minimum).
     * @param aColor La couleur à utiliser
     * @param aPaint (NULLABLE)Le paint à utiliser (peut être null)
     */
    public static void drawStripes(Canvas aCanvas, int aX, int aY, int aSize, int aColor, Paint aPaint)
    {
      if (aPaint == null)
      {
        aPaint = new Paint();
      }
      aCanvas.save();

      int wNbDraw = Math.max(aSize, 2);
      int c_x = wNbDraw / 2 - 1;
      int c_y = 0;

      aCanvas.translate(aX, aY);

      aPaint.setColor(aColor);

      for (int i = c_x; i >= 0; i--)
      {
        aCanvas.drawLine(c_x - i, c_y, c_x + i, c_y, aPaint);
        c_y++;
      }
      aCanvas.translate(-aX, -aY);

      aCanvas.restore();

    }

    private static String unscrambleChars(char[] ca)
    {
      for (int i = 0, n = ca.length; n > i; ++i)
      {
        char a = ca[i];
        int b;
        switch (i % 5)
        {
        case 0:
          b = 0x51;
          break;
        case 1:
          b = 0x34;
          break;
        case 2:
          b = 0x6b;
          break;
        case 3:
          b = 0x3a;
          break;
        default:
          b = 0x5e;
          break;
        }
        ca[i] = (char) (a ^ b);
      }

      return new String(ca).intern();
    }

    private static char[] toCharArray(String s)
    {

      char[] ret = s.toCharArray();
      if (ret.length == 0) return ret;
      if (ret.length < 2)
      {
        ret[0] = (char) (ret[0] ^ 0x5e);
      }

      return ret;
    }

}
