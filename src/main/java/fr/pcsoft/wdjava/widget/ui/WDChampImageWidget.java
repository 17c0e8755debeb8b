package fr.pcsoft.wdjava.widget.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.io.File;

/**
 * Image d'un widget : un fichier associé du projet (sa ressource) ou un fichier de l'application.
 */
public abstract class WDChampImageWidget extends Champ
{
	private String m_sImage = "";

	@Override
	public String getString()
	{
		return m_sImage;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_sImage = valeur.getString();
	}

	// Sans image, le widget garde celle de son layout.
	void appliquer(RemoteViews vues)
	{
		if (m_sImage.isEmpty())
		{
			return;
		}
		// A project file with a resource id takes precedence over an application file of the same
		// name. An id of 0 means there is no such resource.
		int idRessource = WDProjet.getInstance().getIdFichierAssocie(m_sImage);
		File fichier = WDAPIFichier.getFichier(m_sImage);
		if (idRessource != 0)
		{
			vues.setImageViewResource(getViewId(), idRessource);
		}
		else if (fichier.isFile())
		{
			// decodeFile returns null for content it cannot decode, and the layout image is then
			// kept.
			Bitmap image = BitmapFactory.decodeFile(fichier.getPath());
			if (image != null)
			{
				vues.setImageViewBitmap(getViewId(), image);
			}
		}
	}
}
