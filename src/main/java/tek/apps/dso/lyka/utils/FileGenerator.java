package tek.apps.dso.lyka.utils;

import java.io.File;
import java.util.Date;

/**
 * All state is static and shared, so two instances disturb each other's names and counter.
 */
public class FileGenerator{

    static int i = 0;
    static String intToString = new String();
    static String fileName = new String();
    public static String pathVar = "C:\\pp";
    String extName = "txt";
    Date dob = new Date();
    Long tempFN1;

    /**
     * Calls itself again when a name clash is found, while still inside the outer loop over the
     * same listing. intToString is rebuilt here from the incremented i, so each retry uses a new name.
     */
    public void checkNames(){

        File fob = new File(pathVar);
        if(fob.isDirectory()){

            String listOfFiles[] = fob.list();
            for(int n=0;n<listOfFiles.length;n++){
                if(listOfFiles[n].equals(fileName)){
                    i =i+1;
                    intToString = String.format("%04d", i);
                    fileName = ("TEK"+tempFN1.toString()+"_"+intToString+"."+getExtension()).toString();
                    checkNames();
                }
            }
        }
    }

    /**
     * The name is "TEK", then the current time in milliseconds, "_", the padded counter and the
     * extension. For example, TEK1234_0000.txt.
     */
    public String generateFileNames(){

        Date dob = new Date();
        int flag = 0;
        tempFN1 = new Long(dob.getTime()); 
        fileName = ("TEK"+tempFN1.toString()+"_"+intToString+"."+getExtension()).toString();
        checkNames();
        return fileName;
    }

    public String getDirectory(){

        return pathVar;
    }

    public String getExtension(){
        
        return extName;
    }

    /**
     * Builds the padded counter that generateFileNames uses. When this class is used without main,
     * intToString stays empty, which gives names like "TEK1234_.txt".
     */
    public static void main( String[] args )
    {
        Integer intOb = new Integer( i );
        if( i <= 9 ) {  
            intToString = "000" + intOb.toString(); 
        }  
        else if( i <= 99 ) {  
            intToString =   "00" + intOb.toString(); 
        }
        else if( i <= 999 ) {  
            intToString =    "0" + intOb.toString();  
        }
        else {  
            intToString =    intOb.toString(); 
        }
        FileGenerator fg = new FileGenerator();
        fileName = fg.generateFileNames();
        System.out.println(fileName);
    }
    
    /**
     * This will set the directory location where the file needs to be saved.
     * @param path 
     */
    public void setDirectory(String path)
    {
        pathVar = path;
    }
    
    /**
     * This will set the extension to be used while saving the file.
     * @param ext : extension for the file to be saved, without the dot ( ex: ini ) 
     */
    public void setExtension(String ext)
    {
        extName = ext;
    }
}
