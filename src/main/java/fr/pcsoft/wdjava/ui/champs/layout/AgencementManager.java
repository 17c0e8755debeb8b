package fr.pcsoft.wdjava.ui.champs.layout;

import android.graphics.Point;

import fr.pcsoft.wdjava.core.IndexConverter;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.device.display.ScreenMetrics;
import fr.pcsoft.wdjava.ui.UiElement;

import java.util.ArrayList;

public final class AgencementManager extends ArrayList<LayoutItem> {

	public AgencementManager(AgencementHost _host) {
		mHost = _host;
	}

	public static AgencementManager findManager(final UiElement _obj) {
		UiElement currentParent = _obj;
		while(currentParent != null) {
			AgencementHost hostOfAgencement = currentParent.getObjOrParentOfType(AgencementHost.class);
			if(hostOfAgencement != null) {
				// On a trouvé l'hôte des agencements
				// Mais est-ce que celui ci a déjà un manager d'agencement ?
				AgencementManager am = hostOfAgencement.getAgencementManager();
				if(am != null) {
					// On a trouvé le manager d'agencement
					// => on le retourne
					return am;
				}
				else {
					// Le manager d'agencement n'a pas encore été créé
					// => on continue à chercher le suivant en remontant
					if(currentParent == hostOfAgencement) {
						// il ne faut pas boucler
						currentParent = currentParent.getPere();
					}
					else {
						// Sinon cela remonte en boucle
						currentParent = (UiElement) hostOfAgencement;
					}
				}
			}
			else {
				// Aucun hôte trouvé : fin de la recherche
				currentParent = null;
			}
		}
		return null;
	}

	public LayoutItem getDefaultItem() {
		if(defaultIndex >= 0) {
			return get(defaultIndex);
		}
		return null;
	}

	public int getSelectedIndex() {
		return this.selectedIndex == -1 ? this.defaultIndex : this.selectedIndex;
	}

	private int selectedIndex = -1;
	public AgencementHost mHost = null;
	public int defaultIndex = -1;

	public void updateSelection() {
		int nNewSelectionIndex = -1;
		int nCount = size();
		if(nCount == 0) {
			nNewSelectionIndex = -1;
		}
		else {
			// Détermination de l'élément le plus adapté
			int nChoiceFlags = mHost.getAgencementComparisonFlags();

			Point screenDim = null;
			boolean bPortrait;
			if((nChoiceFlags & 2) == 2) {
				screenDim = ScreenMetrics.getInstance().getScreenSize(true);
			}
			else {
				screenDim = new Point();
				mHost.getDisplaySize(screenDim);
			}

			LayoutItem layout;
			LayoutItem bestLayout = get(0);
			boolean bSamePriority;
			boolean bBestPriority;
			for(int n = 1; n < nCount; n++) {
				layout = get(n);

				// autres critères liés à la dimension
				final int screenWidth = screenDim.x;
				final int screenHeight = screenDim.y;
				bPortrait = screenWidth < screenHeight;

				// Dans tous les cas : on applique d'abord l'indicateur de priorité
				if((layout.flags != 0) && (bestLayout.flags != 0)) {
					bSamePriority = ((bestLayout.flags & 64) == 64) || (bestLayout.flags == 0);
					boolean bLayoutPriority = ((layout.flags & 64) == 64) || (layout.flags == 0);
					if(bSamePriority) {
						if(!bLayoutPriority) {
							continue; // pas pris
						}
						else {  // on continuera pour les conditions suivantes
						}
					}
					else {
						if(bLayoutPriority) {
							bestLayout = layout;
							continue;
						}
						else {
							// Les 2 mêmes combinaisons, j'évalue les conditions suivantes...
						}
					}
				}

				// 1) si l'agencement correspond à l'orientation courante (c'est le 1er critère)
				if((nChoiceFlags & 1) == 0) {
					bSamePriority = (layout.orientation == 2) ? bPortrait : (layout.orientation == 0) ? true : false;
					bBestPriority = (bestLayout.orientation == 2) ? bPortrait : (bestLayout.orientation == 0) ? true : false;
					if(bPortrait == bSamePriority) {
						if(bPortrait != bBestPriority) {
							bestLayout = layout;
							continue; // pris
						}
						else {  // on continuera pour les conditions suivantes
						}
					}
					else {
						if(bPortrait == bBestPriority) {
							continue; // pas pris
						}
						else {
							// Les 2 mauvaises combinaisons, j'évalue les conditions suivantes...
						}
					}
				}

				// 2) si ça tient dans l'écran
				int widthToUse;
				int heightToUse;
				int bestWidthToUse;
				int bestHeightToUse;
				// 2.1 Tailles préférées si elles sont définies
				if((nChoiceFlags & 2) == 2) {
					if(bestLayout.prefWidth > 0) {
						bestWidthToUse = bestLayout.prefWidth;
					}
					else {
						bestWidthToUse = bestLayout.minWidth;
					}

					if(bestLayout.prefHeight > 0) {
						bestHeightToUse = bestLayout.prefHeight;
					}
					else {
						bestHeightToUse = bestLayout.minHeight;
					}

					if(layout.prefWidth > 0) {
						widthToUse = layout.prefWidth;
					}
					else {
						widthToUse = layout.minWidth;
					}

					if(layout.prefHeight > 0) {
						heightToUse = layout.prefHeight;
					}
					else {
						heightToUse = layout.minHeight;
					}
				}
				else {
					// 2.2 Tailles minimales
					bestWidthToUse = bestLayout.minWidth;
					bestHeightToUse = bestLayout.minHeight;

					widthToUse = layout.minWidth;
					heightToUse = layout.minHeight;
				}
				bSamePriority = bestWidthToUse <= screenWidth && bestHeightToUse <= screenHeight;
				bBestPriority = widthToUse <= screenWidth && heightToUse <= screenHeight;
				if(bBestPriority) {
					if(!bSamePriority) {
						bestLayout = layout;
						continue; // pris
					}
				}
				else {
					if(bSamePriority) {
						continue; // pas pris
					}
				}

				// 3) si les 2 tiennent dans l'écran, celui qui a la plus grande surface ; à surface égale, on privilégie l'orientation
				int nBestSurface = bestWidthToUse * bestHeightToUse;
				int nLayoutSurface = widthToUse * heightToUse;

				if(bBestPriority && nLayoutSurface > nBestSurface) {
					bestLayout = layout;
					continue; // pris
				}

				if(bBestPriority && nBestSurface == nLayoutSurface) {
					if((bPortrait == (widthToUse <= heightToUse)) && (bPortrait != (bestWidthToUse <= bestHeightToUse))) {
						bestLayout = layout;
						continue; // pris
					}
				}
			}
			nNewSelectionIndex = indexOf(bestLayout);
		}

		// On applique la sélection calculée si besoin
		if(this.selectedIndex < 0) { // Pas encore de sélection
			if(nNewSelectionIndex != defaultIndex) {
				setSelectedIndex(nNewSelectionIndex);
			}
			else {
				// Déjà OK
				this.selectedIndex = defaultIndex;
			}
		}
		else {
			setSelectedIndex(nNewSelectionIndex);
		}

	}

	public void clearItems() {
		for(LayoutItem itemToDelete : this) {
		}
		clear();
	}

	private void setSelectedIndex(int _index) {
		if(_index < 0 || _index >= size()) {
			WDErreurManager.raiseError(Messages.getMessage(errorMessageKey, String.valueOf(IndexConverter.toUserIndex(_index)), mHost.getName()));
		}
		if(this.selectedIndex != _index) {
			LayoutItem previousLayout = null;
			if(this.selectedIndex >= 0) {
				previousLayout = get(this.selectedIndex);
			}
			this.selectedIndex = _index;
			mHost.onAgencementChanged(previousLayout, get(this.selectedIndex), this.selectedIndex);
		}
	}

	private final static String errorMessageKey;

	static {
		char[] keyChars = "".toCharArray();
		if(keyChars.length == 1)
			keyChars[0] ^= 0x2d;
		for(int n = 0, len = keyChars.length;n < len;n++) {
			keyChars[n] ^= (n % 5 == 0 ? 4 : n % 5 == 1 ? 57 : n % 5 == 2 ? 7 : n % 5 == 3 ? 126 : 45);
		}
		errorMessageKey = new String(keyChars).intern();
	}
}
