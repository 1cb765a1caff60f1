/*
 * Prepares game data on first run by copying the package's assets entries into PATH, then switches
 * the activity to the OpenGL layout. The constructor checks PATH for a marker file named
 * data.zip_loaded; if it exists, the handler is told to start at once. Otherwise RunDownloading
 * locates the installed package file, shows a progress layout and starts a worker thread. That
 * thread counts and extracts entries through UnzipData and UnzipFile, posting label updates to the
 * UI thread, and creates the marker when done. mGLRunHandler receives emRun to show the game or
 * emClose to report a failure and close.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

public class LoadedData 
{
	private static final String TAG = "LoadedData";
	/**
	 * Progress widgets are bound once by setContent and held statically, so every instance shares
	 * them.
	 */
	private static ProgressBar bar;
	private static TextView text_title; 
	private static TextView text;
	Context context;
	private Handler mGLRunHandler; 
	public static String PATH = "";
	public static final String ServerPATH = "http://www.studio.example/clients/Client/zs_android/";
	public static final String ArchiveName = "data.zip";
	/**
	 * Appended to PATH + ArchiveName to name the marker file whose presence means extraction
	 * already finished.
	 */
	public static final String ArchiveLoadedName = "_loaded";	
	public static BannersUnion BannersClass = new BannersUnion();
	
	private AlertDialog MyDialog = null;
	
	/**
	 * Message codes for mGLRunHandler: emRun (0) shows the game, emClose (1) shows the error
	 * dialog.
	 */
	private int emRun = 0;
	private int emClose = 1;
	
	
	public LoadedData( Context _context )
	{
		context = _context;

		
		PATH = DemoActivity.FULL_PATH;
		
		// The handler takes the constructing thread's Looper, so messages sent from the worker
		// thread are handled on that thread, where the view changes in handleMessage are made.
		mGLRunHandler = new Handler() 
        {
                public void handleMessage(Message msg) 
                {
                	if (msg.what == emRun)
                	{
                		Log.v("Render", "Set content 2");
                		
                		// FULL_PATH gains the assets/ suffix only here, after extraction, while
                		// PATH keeps the value copied in the constructor.
                		DemoActivity.FULL_PATH += "assets/";
                		((Activity)context).setContentView(R.layout.main);
                		DemoActivity.mGLView = (MoobGLSurface) ((Activity)context).findViewById(R.id.main_open_gl);
                		
                		// init banners system
                		BannersClass.InitBannersSystem( context );    
                		
                		load_ok = true;
                	}
                	else if (msg.what == emClose)
                	{
                	     Log.v("Render", "Set content 3");          	
                	     
                		 AlertDialog dialogConnectClose = new AlertDialog.Builder(context).create();
                		 dialogConnectClose.setTitle("Error");
                		 dialogConnectClose.setMessage("No flash cards");
                		 dialogConnectClose.setButton("OK", new DialogInterface.OnClickListener() {
                		            public void onClick(DialogInterface dialog, int whichButton) {
                		                ((Activity)context).finish();                		                
                		            }

                		 });
                		 dialogConnectClose.show();
                	}
                }
        };

// With the marker present nothing is extracted and no progress layout is shown.
if(new File(PATH + ArchiveName + ArchiveLoadedName).exists())
{
	mGLRunHandler.sendEmptyMessage(emRun);	
}
else
{
	// arcExist is set before RunDownloading, so there the progress layout is shown only when the
	// package file exists.
	arcExist = true;
	RunDownloading();
}
}


protected int FILESIZE;


/**
 * Extracts only entries whose first path segment is assets, in any letter case, into PATH, keeping
 * their relative paths, and then creates the marker file. Any exception sends emClose and leaves
 * no marker, so the next start tries again.
 */
public void UnzipFile(String inputZip)
{
    Log.i(TAG, "UnzipFile = " + inputZip);
    String entryFileName = null;
    boolean isCurrentDir = false;
    ZipFile zipFile = null;

    try 
    {
	zipFile = new ZipFile(inputZip);
	ZipEntry zipEntry = null;

	Enumeration entries = zipFile.entries();
	for (int i = 0; i < zipFile.size(); i++) 
	{
	    zipEntry = (ZipEntry) entries.nextElement();
	    entryFileName = zipEntry.getName();
	    
	    isCurrentDir = false;
	    String s = entryFileName;
	    int n = 0;	    
	    
	    // For assets/tex/car.png, each '/' creates PATH + the prefix before it, outer level first
	    // (assets, then assets/tex), because mkdir makes one level only. A first segment other
	    // than assets ends the scan, so res/x.png is skipped; an entry with no '/' is skipped too.
	    for( int j = 0; j < s.length(); j++ )
	    	if( s.charAt(j) == '/' )
	    	{
	    		if( s.substring( 0, j ).compareToIgnoreCase("assets") == 0)
	    			if( n == 0 ) 
	    				isCurrentDir = true;
	    		
	    		if( isCurrentDir )
	    		{
	    			String ss = s.substring( 0, j);
	    			File f = new File(PATH + ss);
	    			f.mkdir();
	    		}
	    		else
	    			j = s.length();	    		
	    		
	    		n++;
	    	}
	    
	    if( isCurrentDir )
	    {
		    if (zipEntry.isDirectory())
		    {
                                   // make the directory
			File f = new File(PATH + entryFileName);
				f.mkdir();
			} else 
			{
				BufferedInputStream bi = new BufferedInputStream(zipFile.getInputStream(zipEntry));

				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(PATH + entryFileName));
				try 
				{
				    IOUtils.copy(bi, bos);
				}
				finally 
				{
					bos.close();
					bi.close();
				}
			}
		    
		    // Advances by one per extracted entry, matching the count getSize put into the
		    // maximum; the label is redrawn on the UI thread.
		    bar.setProgress(bar.getProgress() + 1);
            ((DemoActivity) context).runOnUiThread(new Runnable(){
	            public void run() 
	            {
	            	setTextUnpacking();
	            }
            });
	    }
	}
	zipFile.close();
	// Created only after every entry has been copied, so an interrupted run leaves no marker.
	File f1 = new File(PATH + ArchiveName + ArchiveLoadedName);
	f1.createNewFile();
    }
    catch( Exception e )
    {
    	Log.e("myGame", "Unzip error! MSG: " + e.toString() + "    " + e.getMessage());        	
    	
    	mGLRunHandler.sendEmptyMessage(emClose);    		
    	if (zipFile != null) try { zipFile.close(); } catch (IOException e2) { }
    }
}

/**
 * Sets the bar maximum to the number of assets entries, extracts them, then deletes the file at
 * apkFilePath; if that file is missing, nothing happens.
 */
public void UnzipData()
{
	File fezip = new File(apkFilePath);
    fileExist = fezip.exists();
    
    if (fileExist)
    {
            // maxSize is static and only added to, so a second call in the same process starts
            // from the earlier total.
            if (fileExist) maxSize += getSize();
            Log.i(TAG, "maxSize = " + maxSize);

            ((DemoActivity) context).runOnUiThread(new Runnable(){
                    public void run() 
                    {
                            bar.setMax(maxSize);
                            bar.setProgress(0);
                            text_title.setText("Unpacking...");
                    }
            });
            
            if (fileExist)
            {
                    UnzipFile(apkFilePath);
            		fezip.delete();
            }
    }
}

/**
 * Shows progress as a percentage and in units of 1048576; e.g. 524288 of a 2097152 maximum reads
 * "Progress 25 (0.5 / 2.0)".
 */
private static void setText()
{
    DecimalFormat df0 = new DecimalFormat("0");
    DecimalFormat df1 = new DecimalFormat("0.0");
    
    double mb_progress = (double)1/1048576 * bar.getProgress();
    double mb_max = (double)1/1048576 * bar.getMax();
    
    double progress = 100 * (double) bar.getProgress() / bar.getMax();
    text.setText("Progress " + df0.format(progress) + " (" + df1.format(mb_progress) + " / " + df1.format(mb_max) + ")");
}

/**
 * Counts entries rather than bytes; e.g. 30 of 120 reads "Progress 25% (30 / 120)".
 */
private static void setTextUnpacking()
{
    DecimalFormat df0 = new DecimalFormat("0");
    
    double progress = 100 * (double) bar.getProgress() / bar.getMax();
    text.setText("Progress " + df0.format(progress) + "% (" + df0.format(bar.getProgress()) + " / " + df0.format(bar.getMax()) + ")");
}


static String apkFilePath = null;
static int maxSize = 0;


/**
 * Static guard so the loading layout is inflated and its views bound only once per process.
 */
static boolean set_content = false;

void setContent()
{
		
	Log.v("Render", "Set content");
	if( set_content == false )
	{
		((Activity)context).setContentView(R.layout.loaded);
    		
		bar = (ProgressBar)((Activity)context).findViewById(R.id.progressBar1);
		text_title = (TextView)((Activity)context).findViewById(R.id.textView1);
		text = (TextView)((Activity)context).findViewById(R.id.textView2);
		
		set_content = true;
	}
	
}

static boolean fileExist = false;

static boolean arcExist = false;

static boolean load_ok = false;

/**
 * Counts entries whose part before the first '/' equals assets, ignoring case, which is the same
 * test UnzipFile uses, so the bar can reach its maximum. For "assets/", "assets/a.png" and
 * "lib/x.so" it returns 2; an IOException gives 0.
 */
int getSize()
{
	try 
	{
		ZipFile zipFile = new ZipFile(apkFilePath);
		ZipEntry zipEntry = null;
		
		String s = "";
		int n = 0;

		Enumeration entries = zipFile.entries();
		for (int i = 0; i < zipFile.size(); i++) 
		{
			zipEntry = (ZipEntry) entries.nextElement();
			s = zipEntry.getName();
			for( int j = 0; j < s.length(); j++ )
			{
				if( s.charAt(j) == '/' )
				{
					if( s.substring( 0, j ).compareToIgnoreCase("assets") == 0)
					{
						n++;
					}
					// Only the first '/' matters, so the scan stops right after it.
					j = s.length();
				}
            }
			
		}
		zipFile.close();
		return n;
	} catch (IOException e) {
		e.printStackTrace();
	}
	return 0;
}

/**
 * Throws a RuntimeException when the package cannot be found, since extraction would have no
 * source file.
 */
void RunDownloading()
{
	try 
	{
		PackageManager m_pm = context.getPackageManager();
		ApplicationInfo app = m_pm.getApplicationInfo("com.brivalin.android.racinggames", 0);
	    apkFilePath = app.sourceDir;
	} 
	catch (PackageManager.NameNotFoundException nnfe) 
	{
		nnfe.printStackTrace();
        throw new RuntimeException("Unable to locate assets, aborting...");
	}

    Log.i(TAG, "apkFilePath = " + apkFilePath);

	File fezip = new File(apkFilePath);
    fileExist = fezip.exists();	
		
    // arcExist is already true from the constructor, so this shows the loading layout only when
    // the package file exists.
    if( ( arcExist == false ) || ( fileExist == true ) )
	{
    		setContent();
    		Log.i(TAG, "setText");
	} 
    
        // Extraction runs off the UI thread at reduced priority, keeping the UI thread free to
        // draw the progress.
        Thread thread = new Thread()
	    {
	            @Override
	            public void run() 
	            {
                    Log.d(TAG, "run()");
                    Log.d(TAG, "UnzipData");
                    
                    UnzipData();
                    // emRun is not sent when unzipping failed: the error dialog alone is shown, and
                    // the game layout loads only once the marker file exists or no package was found.
                    if (!fileExist || new File(PATH + ArchiveName + ArchiveLoadedName).exists())
                        mGLRunHandler.sendEmptyMessage(emRun);	
	            }
	    };
	    thread.setPriority(Thread.NORM_PRIORITY - 2);
	    thread.start();
	    
	    if( MyDialog != null ) MyDialog.dismiss();
}

/**
 * A progress dialog whose back press finishes the owning activity instead of only cancelling the
 * dialog.
 */
class MyProgressDialog extends ProgressDialog
{
	public MyProgressDialog( Context context )
	{
		super(context);
	}

	@Override
	public void onBackPressed()
	{
		((Activity)LoadedData.this.context).finish();
	}
}

}
