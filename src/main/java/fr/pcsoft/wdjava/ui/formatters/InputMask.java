package fr.pcsoft.wdjava.ui.formatters;

import java.util.Arrays;

public final class InputMask
{
  // Caractère de gestion des masques de saisie par l'utilisateur.
  private static final char UTILISATEUR = 'U';
  
  // Caractères qui ne sont pas des séparateurs.
  // Ces caractères sont traités de manière particulière lors du formatage des masques de saisie.
  private final char specialChars[]=new char[] {
    '#', UTILISATEUR
  }; 
	// Séparateur. Utile pour mettre des caractèrs particuliers. <br>
	// Si un caractère est préfixé par ce séparateur, il n&#39;est pas traité comme un masque de saisie.
  private final char quoteChar='\'';
  // Masque de saisie sous forme de chaîne de caractère.

  String mask="";
  // Texte généré par le masque de saisie : chaque caractère de saisie 
	// y est remplacé par la valeur saisie ou par '_'.
  String text="";
	// Si la chaine de saisie contient plus de caractères que le masque de saisie, la position du curseur est placée en fin de Mask (longueur de Mask).<br>  
	/**
	 * Valeur indiquant la position du curseur au niveau du masque de saisie. 
	 * Cette position est donnée relativement à la position courante dans 
	 * la valeur saisie par l&#39;utilisateur.
	 */
  private int cursor=0;
  
  /**
   * Formate une chaîne en fonction du masque géré par cet objet.
   * 
   * @param value La valeur saisie par l'utilisateur.
   */
  public final void format(String value)
  {
  	// Nombre de marques d'échappement (') rencontrées dans le masque :
  	// elles n'apparaissent pas dans le texte généré.
  	int escapeCount=0;
  	// Longueur du texte courant.
    int textLength=this.text.length();
  	// Longueur du masque.
    int maskLength=this.mask.length();
  	// Buffer pour le masque de saisie.
    StringBuffer maskBuff=new StringBuffer(this.text);
      int valueIndex=0;
      for(int maskIndex=0; maskIndex<maskLength; maskIndex++)
      {
        char maskInput;
        if((Arrays.binarySearch(this.specialChars,maskInput=this.mask.charAt(maskIndex))>=0))
        {                                 
          if(maskIndex>=0)
          {
  					  if(valueIndex<value.length())
  					  {
  					    char inputChar=value.charAt(valueIndex);
  					    switch(maskInput)
							{
  					      case '#':
							    if(Character.isDigit(inputChar))  // Un chiffre est suffisant.
							    {
								    break;
							    }
							    inputChar='\004';         // Jamais utilisé pour la saisie ou le contenu d'une zone de saisie.
							    break;
  					      case UTILISATEUR:
  					        if(Character.isLetter(inputChar))
  					        {
  					          inputChar=Character.toUpperCase(inputChar);
  					          break;
  					        }
  					        inputChar='\004';         // Jamais utilisé pour la saisie ou le contenu d'une zone de saisie.
	  					    break;
  					      default:
  					        inputChar='\004';         // Jamais utilisé pour la saisie ou le contenu d'une zone de saisie.
  					    }
								if(inputChar=='\004')  // Caractère refusé par le masque.
						 {
					 			 return;
						 }
								// Les marques d'échappement ne comptent pas.
								maskBuff.setCharAt(maskIndex - escapeCount, inputChar);
							  valueIndex++;
							}
  					  else if(valueIndex<textLength) // textLength est la longueur de l'ancienne saisie.
			          {
  					    // On place le caractère représentant 
			            // une saisie incomplète ('_').
  					    // Les marques d'échappement ne comptent pas.
  					    maskBuff.setCharAt(maskIndex - escapeCount, '_');
		            valueIndex++;
			          }
		            else
		            {
		            	break;
		            }
          }
        }
        else                                        // Marque d'échappement ou séparateur.
        {
          if(maskInput==quoteChar)
          {
            // Le caractère suivant est littéral ; la marque ne compte pas.
            escapeCount++;
            maskIndex++;
          }
          else if(maskIndex>=0 && valueIndex<value.length())
          {
            char inputChar=value.charAt(valueIndex);
            if(!Character.isDigit(inputChar))
            {
              switch(inputChar)
              {
                case 'A':
                case 'M':
                case 'P':
                  // A, M et P ne sont consommés que si un caractère UTILISATEUR les précède dans le masque.
                  if(this.mask.indexOf(UTILISATEUR)<maskIndex)
                  {
                    break;
                  }
                  continue;
                default:
                  break;
              }
              valueIndex++;
            }
          }
        }        
          
      }
    
  	// Position du curseur, limitée à la longueur du masque.
    this.cursor=Math.min(maskLength,value.length());
    
    // Le champ text contient la chaine de caractères générée par le masque de saisie. 
    this.text=maskBuff.toString();
  }
  
  /**
   * Le constructeur par défaut.
   */
  public InputMask()
  {
  }
  
  /**
   * Affecte une chaîne de format géré par cet objet.
   * 
   * @param format Le format.
   */
  public final void setMask(String format)
  {
	  // Chaîne de caractères sous laquelle est stockée le format.
    this.mask=format;
    
    int maskLength=format.length();
    StringBuffer maskText=new StringBuffer(format.length());
    
      for(int maskIndex=0; maskIndex<maskLength; maskIndex++)
      {
        // Récupère le caractère associé au masque de saisie.
        char maskInput=format.charAt(maskIndex);            
        
        if(Arrays.binarySearch(this.specialChars,maskInput)<0)
        {
        	if(maskInput!=quoteChar) // !='
        {
        	// Le caractère n'est pas un caractère particulier.
        	maskText.append(maskInput);
        }
        else
        {
          // Passe au caractère suivant afin de prendre le 
          // caractère qui suit immédiatement la marque de mask="'".
          maskIndex++;
          
          // Ajout du caractère masqué.
          if(maskIndex<maskLength)
          {
          	// Le caractère n'est pas un caractère particulier.
          	maskText.append(format.charAt(maskIndex));
          }
        }
        }
        else
        {
          // Le caractère est un caractère particulier de saisie (# ou U).
          maskText.append('_');
        }
      }
    
    this.text=maskText.toString();
  }
}
