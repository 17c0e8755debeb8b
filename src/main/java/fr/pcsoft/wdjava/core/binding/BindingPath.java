package fr.pcsoft.wdjava.core.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * Demande désignée par un chemin de liens vers les objets sources.
 */
public class BindingPath extends BindingRequest
{
	public List<BindingLink> links = new ArrayList<BindingLink>();

	// Retire les liens dont l'objet source a été libéré.
	public void resolve()
	{
		// Kept links stay in order; a referent can still be cleared after this returns.
		links.removeIf(lien -> lien.source == null || lien.source.get() == null);
	}
}
