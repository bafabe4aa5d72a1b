/*
 * Package-private contract for the status bar: showing it, visibility, picture and message text.
 */
package tek.apps.dso.lyka.ui;

interface StatusBarInterface 
{
	
	void show();

	boolean isPictureVisible();

	boolean isVisible();

	void setPictureName(String filename);

	void setPictureVisible(boolean state);

	void setStatusMessage(String statusMessage);

	void setVisible(boolean state);
}
