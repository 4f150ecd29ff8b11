/*
 * Stores and loads one Java-serialized object in a single file under /data/data/, locking each
 * operation on the manager's File object. The constructor fixes the path. writeData creates the
 * file if needed and serializes an object into it. readData deserializes it, and existFile and
 * deleteFile check or remove it. Any exception makes a write return false and a read return null.
 */
package com.pririra.print.log;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PririraFileManager 
{
    private Context context;
    private static final String directory = "/data/data/";
    private String file_name = null;
    private File file = null;
    
    /**
     * The path is built from a fixed package directory rather than from context.getPackageName().
     */
    public PririraFileManager ( Context context, String filename )
    {
        this.context = context;
        file_name = filename;
        file = new File (directory + "net.ib.android.smcard", file_name);
    }
    public boolean existFile ()
    {
        if (file == null)
        {
            if (file_name == null)
            {
                return false;
            }
            file = new File (directory + context.getPackageName(), file_name);
        }
        
        // Locking on the File instance only serializes calls made through the same manager, so two
        // managers for one path hold different locks.
        synchronized (file)
        {
            return file.exists();
        }
    }
    
    public boolean deleteFile ()
    {
        if (file == null )
        {
            return false;
        }
        
        synchronized (file)
        {
            // Returns false when the file is absent or when File.delete fails.
            if (file.exists())
            {
                return file.delete ();
            }
        }
        
        return false;
    }
    
    public boolean writeData (Object _obj, boolean _isAppend)
    {
        if (file == null )
        {
            return false;
        }
        synchronized (file)
        {
            try 
            {
                // When _isAppend is true, each write adds a fresh object-stream header after the
                // existing bytes instead of replacing them.
                if(file.exists() || file.createNewFile ())
                {
                    try (FileOutputStream stream = new FileOutputStream (
                        file,
                        _isAppend))
                    {
                        ObjectOutputStream store = new ObjectOutputStream (stream);
                        store.writeObject (_obj);
                        store.close ();
                    }
                    return true;
                }
            } 
            catch (Exception e) 
            {
                return false;
            }

            return false;
        }
    }

    public Object readData ()
    {
        if (file == null )
        {
            return null;
        }
        
        synchronized (file)
        {
            if (file.exists())
            {
                try (FileInputStream stream = new FileInputStream (file))
                {
                    ObjectInputStream load = new ObjectInputStream (stream);
                    // readObject is called only once, so only the first object stored in the file
                    // is ever returned.
                    Object obj = load.readObject ();
                    load.close ();
                    
                    return obj;
                } 
                catch (Exception e) 
                {
                    return null;
                }
            }
            
            return null;
        }
    }
}
