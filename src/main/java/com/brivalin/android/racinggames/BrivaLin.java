/*
 * Shows a web page in a WebView and counts unseen news titles for native code. Back either
 * finishes the activity or returns to the home page. GetNewsNumber fetches an RSS feed over HTTP,
 * and ParseNews with the recursive GetItem collects channel item titles into the static FreshNews.
 * ReadSettings then compares those titles with the ones saved in save.dat to set NumNewNews, which
 * is handed to nativeGetNumNews. onCreate saves the current FreshNews through WriteSettings, so
 * the next comparison is made against them. SetFilePath must run first: both file methods build
 * their path from FULL_PATH_abs, and StartBrivaLin casts ParentContext to Activity.
 */
package com.brivalin.android.racinggames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BrivaLin extends Activity {

    private static final String TAG = "brivalin";	
    
    // Our Parent context
	public static Context ParentContext;	
	
	// Current Dir
	public static String FULL_PATH_abs = "";	
	
	/**
	 * Stores the directory holding save.dat and the context later used to start this activity;
	 * both fields are static, so the last call wins for every instance.
	 */
	public void SetFilePath( String abs, Context Parent )
	{
		BrivaLin.FULL_PATH_abs = abs;
		BrivaLin.ParentContext = Parent;
	}
	
	/**
	 * Number of fresh titles not matched in the saved list, set by ReadSettings and passed to
	 * native code by GetNewsNumber.
	 */
	static int NumNewNews = 0;	
	/**
	 * Titles from the latest parsed feed; being static, the list filled by one instance is the
	 * same list that onCreate of a newly started instance saves.
	 */
	static Vector<String> FreshNews = new Vector<String>();	
	/**
	 * Titles read back from save.dat; cleared before each parse of the file.
	 */
	Vector<String> OldNews = new Vector<String>();
	
	int m_NewNews = 0;
	boolean m_bIsLoadingNews;
	boolean m_bIsSubscription;	
	boolean m_bIsLoadNews;
	/**
	 * True while the WebView shows the home page; decides whether back closes the activity or
	 * navigates home.
	 */
	boolean BackInGame;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		Log.v(TAG, "OnCreate");
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.brivalin);
	    final WebView myWebView = (WebView) findViewById(R.id.webview);
	    myWebView.loadUrl("http://www.gamehub.example/");
	    myWebView.setWebViewClient(new InsideWebViewClient());	
	    BackInGame = true;
	    // Saves the titles currently in FreshNews, so a later ReadSettings counts only titles that
	    // differ from these as new.
	    WriteSettings( this, FreshNews );
	}
	
	/**
	 * Same two-way logic as BACK in onKeyDown: from the home page it flags
	 * BannersUnion.BackFromBanner and finishes; from another page it reloads home and sets
	 * BackInGame so the next back finishes.
	 */
	public void selfBack( View view ) { 		
		Log.v(TAG, "test back");
		
	    if( BackInGame )
	    {
	    	Log.v(TAG, "Finish");
	    	BannersUnion.BackFromBanner = true;
	    	finish();
	    }	    	
	    else
	    {
	    	Log.v(TAG, "back");
	    	final WebView myWebView = (WebView) findViewById(R.id.webview);
		    myWebView.loadUrl("http://gamehub.example/");
		    BackInGame = true;
	    }	
    }
	
	/**
	 * Leaves the home page for the subscription page, clearing BackInGame so the next back returns
	 * home instead of closing.
	 */
	public void selfSub( View view ) { 
		Log.v(TAG, "test2"); 
		BackInGame = false;
		final WebView myWebView = (WebView) findViewById(R.id.webview);
	    myWebView.loadUrl("http://gamehub.example/subscribe");
 }

	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.v(TAG, "Back press");
    	// BACK is handled here and reported as handled; other keys are reported as not handled.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {      	
        	Log.v(TAG, "test");
    	    if( BackInGame )
    	    {
    	    	Log.v(TAG, "Finish");
    	    	BannersUnion.BackFromBanner = true;
    	    	finish();
    	    }	    	
    	    else
    	    {
    	    	Log.v(TAG, "back");
    	    	final WebView myWebView = (WebView) findViewById(R.id.webview);
    		    myWebView.loadUrl("http://gamehub.example/");
    		    BackInGame = true;
    	    }
    	    // Returning true keeps the default BACK handling from also running, which would finish
    	    // the activity even when only returning home.
    	    return true;
        }
    	return false;
    }
    
    /**
     * Replaces save.dat with every entry followed by '~' and then one '\0'; e.g. ["A", "B"]
     * becomes "A~B~\0", and an empty vector writes only "\0". Errors are logged and swallowed, so
     * the caller gets no sign of a failed write.
     */
    public static void WriteSettings( Context context, Vector<String> data )
    {           
        OutputStreamWriter out = null;
        FileOutputStream outputStream = null;
               
        File file = new File( FULL_PATH_abs, "save.dat");       
        
        Log.v(TAG, "Write Settings " + Environment.getExternalStorageDirectory());
        try
        {        
        	 outputStream = new FileOutputStream(file);
        	 out = new OutputStreamWriter(outputStream);
        	 String ToWrite = "";        	 
        	 
           Log.v(TAG, "Write save to " + context.getFilesDir()  );   
           
           Log.v(TAG, "Write Settings count " + data.size());   
           for( int i = 0; i < data.size(); i ++ )
           {
        	   Log.v(TAG, "Write data " + data.get( i ));        	   
        	   ToWrite = ToWrite.concat(data.get( i )).concat("~");
           }     
           
           Log.v(TAG, "Write string:  " + ToWrite);   
           
           // The trailing '\0' is what the parse loop in ReadSettings treats as the end of the
           // list.
           ToWrite += '\0';
           out.write( ToWrite);
           out.flush();
        }
        catch (Exception e) 
        {
           Log.v(TAG, "Write Settings error");     
           e.printStackTrace();
        }
        finally {
           // Both streams are closed only when the writer was created; if opening the file failed,
           // there is nothing to close.
           if (out != null) {
               try {
            	        Log.v(TAG, "Write Settings");   
                        out.close();
	                    outputStream.close();
                      } catch (IOException e) {
                              e.printStackTrace();
                      }
           }
        }
    }
    
    
    /**
     * Parses save.dat into OldNews and sets NumNewNews from it and FreshNews, so FreshNews must
     * already hold the parsed feed. Returns the text left after the last '~' ("\0" for a file
     * WriteSettings made), or null when there is no file or the read fails before decoding.
     */
    public String ReadSettings( Context context)
    { 
        // get save data
    	
        File file = new File( FULL_PATH_abs, "save.dat");                    
        String string = null;
        
        	if( file.exists() )
        	{
        	     Log.v(TAG, "READ file ok file size " + (int) file.length());
        		
        		 FileInputStream inputStream = null;
                 InputStreamReader in = null;
                 
                 // The buffer is sized from the file's byte length and filled by one read call;
                 // slots left unfilled stay '\0', which the parse loop treats as end of data.
                 char[] inputBuffer = new char[(int) file.length()];
        		 
                try {
                     Log.v(TAG, "ok read");            
                     inputStream = new FileInputStream(file);
                     in = new InputStreamReader(inputStream);
                     in.read(inputBuffer);
                     
                	 string = new String(inputBuffer);
                	 int StartPos;       	 
                	 String tmpString = "";
                	 
                	 OldNews.clear();
                	 
                	 // Ends on an empty remainder or one starting with '\0'; e.g. "A~B~\0" yields
                	 // OldNews [A, B] and leaves "\0".
                	 while( (string.compareTo("\0") != 0) && (string.length() != 0) && (string.charAt(0) != '\0'))  
                	 {
                		 Log.v(TAG, "iteration len " + string.length());
                		 Log.v(TAG, "Readed data " + string);
                		 
                		 // If no '~' remains before the end, the parse stops there, and OldNews
                		 // keeps only the entries read so far.
                		 StartPos = string.indexOf("~");
                		 if( StartPos < 0 ) break;
                		 tmpString = string.substring( 0, StartPos );
                		 
                		 string = string.substring( StartPos + 1 );
                		 
                		 OldNews.add( tmpString );
                		 Log.v(TAG, "iteration end");   
                	 }
                	 
                	 NumNewNews = 0;
                	 // calculate the number of new news       
                	 int CurrenNumNews = 0;
                	 Log.v(TAG, "fresh size " + FreshNews.size());
                	 Log.v(TAG, "old size " + OldNews.size());
                	 
                	 // NumNewNews is the fresh size minus the count of matching (fresh, old) pairs
                	 // so far, recomputed on each pass; e.g. fresh [A, B, C] against old [A, C]
                	 // gives 3 - 2 = 1. With an empty FreshNews it stays 0.
                	 for( int i = 0; i < FreshNews.size(); i++ )
                	 {
                		 String there = FreshNews.get(i);
                		 for( int j = 0; j < OldNews.size(); j ++ )
                			 if( OldNews.get(j).compareTo( there ) == 0 )
                				 CurrenNumNews++;
                		 
                		 NumNewNews = FreshNews.size() - CurrenNumNews;
                		 Log.v(TAG, "Current equal news " + NumNewNews);
                	 }
                 } 
                catch (Exception e) 
                {
                     e.printStackTrace();
                     Log.v(TAG, "File not found errr " + file.getPath());
                 }   
                finally {
                       if (in != null) {
	                             try {
	                                     in.close();
	                                     inputStream.close();
	                             } 
	                             catch (IOException e) 
	                             {
	                            	 Log.v(TAG, "File not found err " + file.getPath());
	                            	 e.printStackTrace();
	                             }
                       }
                      }   
        }
        else
        {
        	// there are no saves at all
        	NumNewNews = FreshNews.size();
        	Log.v(TAG, "File not found " + file.getPath());            	
            
        }   
           
        return string;
     
        }
    
    /**
     * Walks the DOM depth-first, recursing into every child, and appends to FreshNews the text of
     * each title element whose parent is item and grandparent is channel. The text joins the
     * non-null values of the title's children, so text and CDATA parts merge: "Fast " and "Cars"
     * give "Fast Cars", while nested elements add nothing.
     */
    public void GetItem(Node n)
    {    	
        Node child;

        if (n.hasChildNodes()) {
            NodeList node_list = n.getChildNodes();
            
            if (node_list != null) {
                int count = node_list.getLength();
                for (int i = 0; i < count; i ++) 
                {
                    child = node_list.item(i);
                    
                    // child comes from n's child list, so its parent is n; this tests whether n
                    // itself is an item.
                    if ( child.getParentNode().getNodeName().compareTo("item") == 0 )
                    {
                    	if( ( child.getNodeName().compareTo("title") == 0 ) && ( child.getParentNode().getParentNode().getNodeName().compareTo("channel") == 0 ) )
                    	{
                    		NodeList node_list2 = child.getChildNodes();
                    		int count2 = node_list2.getLength();
                            Node child2;
                            String CurTitle = "";
                            for (int j = 0; j < count2; j ++) 
                            {
                            	child2 = node_list2.item(j);                            	
                            	
                            	if( child2.getNodeValue() != null )
                            	{
                            		CurTitle = CurTitle.concat( child2.getNodeValue() );
                            		Log.v(TAG, "  " + CurTitle);                     		
                            	}
                            }
                            FreshNews.add(CurTitle);
                    	}
                    }
                    
                    Log.v(TAG, "GET end");   
                    GetItem( child );
                }
            }
        }    	
    }
    
    /**
     * Parses the feed text into a DOM and refills FreshNews from every rss element. On a builder
     * or parse failure it returns before clearing, so FreshNews keeps the titles from the previous
     * parse.
     */
    public void ParseNews( String text_string )
    {
    	// parse news body part
        
        m_bIsLoadingNews = false;
        m_NewNews = 0;
        
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Disabling external entities stops the parser from pulling in content that the feed
            // refers to outside itself.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // the parser may not support these features
        }
        DocumentBuilder db = null;
        
        try {
            db = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            Log.d(TAG, "ParserConfigurationException = " + e);
            e.printStackTrace();
            return;
        }
        
        Document document = null;
        
        try 
        {
        	// getBytes uses the platform default charset; the parser then reads the encoding from
        	// the bytes and any XML declaration.
        	InputStream is = new ByteArrayInputStream(text_string.getBytes());
            document = db.parse(new InputSource(is));
            
        } catch (SAXException e) {
            Log.d(TAG, "SAXException = " + e);
            e.printStackTrace();
            return;
        } catch (IOException e) {
        	Log.d(TAG, "IOException = " + e);
            e.printStackTrace();
  
            return;
        }
        
        NodeList rss_list = document.getElementsByTagName("rss");
        if (rss_list != null) {
            int count = rss_list.getLength();
            
            // clear new list
            FreshNews.clear();
            
            for (int i = 0; i < count; i ++) {
                Node rss = rss_list.item(i);
                GetItem( rss );
            }
        }
        
        Log.v(TAG, "new count " + FreshNews.size());
        
        for( int i = 0; i < FreshNews.size(); i++ )
        {
        	Log.v(TAG, "news# " + i + "  " + FreshNews.get(i) );
        }            
    }
    
    /**
     * Downloads the feed with a blocking GET, rebuilds it line by line with the platform line
     * separator, and passes it to ParseNews. Network and URI errors propagate to the caller; the
     * reader is closed in finally whether or not reading finished.
     */
    public void executeHttpGet() throws Exception {                
	        
    	m_bIsLoadNews = false;
        m_bIsLoadingNews = false;	        
    	
    	BufferedReader in = null;        
        try {
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet();
            request.setURI(new URI("http://gamehub.example/feed/"));
            HttpResponse response = client.execute(request);
            in = new BufferedReader
            (new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String l = "";
            String nl = System.getProperty("line.separator");
            while ((l = in.readLine()) != null) {
                sb.append(l + nl);
            }
            in.close();
            String page = sb.toString();
            System.out.println(page);            
            ParseNews( page );	            		                		           
            
        } finally {
            if (in != null) {
                try {
                    in.close();                    
                } catch (IOException e) {
                    e.printStackTrace();                    
                }
            }
        }
    }
    
    /**
     * nativeBrivalin's result decides in CheckForStart whether this activity opens;
     * nativeGetNumNews receives the unseen-title count.
     */
    private native static int nativeBrivalin();
    private native static void nativeGetNumNews(int NumNews);
    
    public static void GlobalSetNews(int NewsCount)
    {
    	nativeGetNumNews( NewsCount );
    }

    /**
     * The order matters: the fetch fills FreshNews, ReadSettings compares it with save.dat, and
     * only then is NumNewNews sent on. A failed fetch is logged, and the count is still computed
     * from whatever FreshNews already holds.
     */
    public void GetNewsNumber()
    {
   	     try {
			executeHttpGet();
		} catch (Exception e) {
			e.printStackTrace();
		}
   	  
         
         // read old news settings
         ReadSettings( ParentContext );
         
         
   	     Log.v("Get num news", " " + NumNewNews);
   	     
    	GlobalSetNews( NumNewNews );
    }
    
    /**
     * Opens this activity only when the native side returns exactly 1.
     */
    public static void CheckForStart( )
    {
    	// here check if we have to initiate brivalin or not
    	if( nativeBrivalin() == 1 )
        {
        	Log.v(TAG, "Start brivalin");
             StartBrivaLin();	           	   
        }
    }
    
    /**
     * Requires ParentContext to be an Activity set through SetFilePath; the new instance shares
     * the static news state.
     */
    public static void StartBrivaLin( )
    {
    	((Activity)ParentContext).startActivity( new Intent(ParentContext, BrivaLin.class));    	
    }
}
