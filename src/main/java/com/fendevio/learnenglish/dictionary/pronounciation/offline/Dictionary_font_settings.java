/*
 * Lets the user pick a font size, text colour and background colour from three spinners. Each
 * choice is previewed live, and the final choice is copied into AppSettings' static fields when OK
 * is pressed. onCreate binds each spinner to a parallel string array, attaches the preview
 * listeners, then calls Load_Settings so the spinners start at the positions that match the
 * current AppSettings values. The preview switches, SaveSettings and Load_Settings all rely on the
 * same index order as the arrays: 0 to 6 for sizes and 0 to 5 for colours. Cancel only resets the
 * preview, and the screen is shown as a fixed-width dialog-style window.
 */
package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

public class Dictionary_font_settings extends Activity{
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	TextView fontsize,textcolor;
	
	public static float q_fontsize;
	 /**
	  * Static flag set to true each time this screen is created; nothing in this file clears it.
	  */
	 public static boolean focuschange;
	 public static int q_text_color,
	       q_back_color;
	 Spinner SpinnerBackColor;
	 AppCompatSpinner SpinnerTextColor;
	 Spinner  spnfontstyle,headingcolor,spnfontsize;
	 AppCompatButton btn_OK,btn_CANCEL,clear_recent;
	public Dictionary_font_settings(){}
	Bundle b=new Bundle();
	
	
	 /**
	  * Sizes are kept as strings for the spinner. SaveSettings parses the chosen entry back to an
	  * int, and Load_Settings matches AppSettings.txt_size against these entries by their decimal
	  * text.
	  */
	 String[] selectfontsizs={"10","15","20","25","30","35","40"};
	 
	 String[] selectheadingcolor={"Black","LTGray","Orange","Red","Green","Blue"};
	 /**
	  * This order must match the text colour switches in the listener, in SaveSettings and in
	  * Load_Settings, where each index is backed by a colour resource.
	  */
	 String[] selecttextcolor={"black","gray","orange","Red","Green","Blue"};
	 /**
	  * This order must match the background switches, which use Color constants plus the literal
	  * 0xFFFFA500 at index 2 instead of resources.
	  */
	 String[] selectbackcolor={"Black","LTGray","Orange","Red","Green","Blue"};
	 
	
	
	@Override
		public void onCreate(Bundle savedInstanceState) {
		focuschange=true;
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because a window feature request is rejected once
			// content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.new_font_setting);
            prefs=PreferenceManager.getDefaultSharedPreferences(this);
            setTitle("Settings");
            
            spnfontsize=findViewById(R.id.spinnerfontsize);
            // Each spinner gets its own ArrayAdapter over its matching array with the same item
            // layout; the adapter variable is only reused as a holder.
            ArrayAdapter adapter = new ArrayAdapter(Dictionary_font_settings.this,R.layout.spnitem,selectfontsizs);
             spnfontsize.setAdapter(adapter);
            
         
            SpinnerTextColor=findViewById(R.id.spinnerhadithcolor);
            adapter= new ArrayAdapter(Dictionary_font_settings.this,R.layout.spnitem,selecttextcolor);
             SpinnerTextColor.setAdapter(adapter);
            
            
             SpinnerBackColor=findViewById(R.id.spinnerbackcolor);
            adapter= new ArrayAdapter(Dictionary_font_settings.this,R.layout.spnitem,selectbackcolor);
             SpinnerBackColor.setAdapter(adapter);
             
            fontsize=findViewById(R.id.fontsize);
            
            textcolor=findViewById(R.id.hedithcolor);
            
            btn_OK=findViewById(R.id.btnok);
            btn_CANCEL=findViewById(R.id.btncancel);
             
            // Previews the chosen size on the fontsize sample view. Case n sets the size listed at
            // selectfontsizs[n]; for example, position 3 gives 25, in scaled pixels because
            // setTextSize(float) takes sp.
            spnfontsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					Log.w("myApp", "no network");
					  // A position outside 0 to 6 matches no case and leaves the preview as it
					  // was.
					  switch(spnfontsize.getSelectedItemPosition()){
					    case 0:									  
						try{ 
							
						 Log.w("myApp", "no network"); 
							fontsize.setTextSize(10.0f); }
						catch (Exception e) {																		
						}
						
						break;
						case 1:									  
							try{
							fontsize.setTextSize(15.0f); }
							catch (Exception e) {																		
							}
							
							break;
							 case 2:
						try{ 
							
							fontsize.setTextSize(20.0f);}
							catch (Exception e) {																		
							}
							break;
							case 3:			
								try{ 
					
								fontsize.setTextSize(25.0f); }
								catch (Exception e) {																		
								}
							break;
							case 4:	
								try{ 
							
								fontsize.setTextSize(30.0f); }
								catch (Exception e) {																		
								}
							break;
							case 5:		
								try{ 
								
								fontsize.setTextSize(35.0f); }
								catch (Exception e) {																		
								}
							break;
							  case 6:
						try{ 
		
							fontsize.setTextSize(40.0f); }
							catch (Exception e) {																		
							}
				            break;
							}
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
        });   
   // Previews the text colour on the textcolor sample view by resolving the colour resource for
   // the chosen index, in selecttextcolor order.
   SpinnerTextColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
				
					  

					Log.w("myApp", "no network");
					  switch(SpinnerTextColor.getSelectedItemPosition()){
					    case 0:									  
						try{ 
							textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.blackColor)); }
						catch (Exception e) {																		
						}
						break;
						case 1:									  
							try{
							textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.grayColor)); }
							catch (Exception e) {																		
							}
							break;
							 case 2:
						try{ 
							textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.orangeColor)); }
							catch (Exception e) {																		
							}
							break;
							case 3:			
								try{ 
									textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.redColor)); }
								catch (Exception e) {																		
								}
							break;
							case 4:	
								try{ 
									textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.greenColor)); }
								catch (Exception e) {																		
								}
							break;
							case 5:		
								try{ 
									textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.blueColor)); }
								catch (Exception e) {																		
								}
							break;
							
						}
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				
					
				}
   		});
   // The background preview tints the spinner itself rather than a sample view. Index 2 uses the
   // same literal ARGB value that SaveSettings and Load_Settings use.
   SpinnerBackColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				Log.w("myApp", "no network");
				  switch(SpinnerBackColor.getSelectedItemPosition()){
				    case 0:									  
					try{ 
						SpinnerBackColor.setBackgroundColor(Color.BLACK);
					 }
					catch (Exception e) {																		
					}
					break;
					
					case 1:									  
						try{
						SpinnerBackColor.setBackgroundColor(Color.LTGRAY); }
						catch (Exception e) {																		
						}
						break;
						case 2:			
							try{ 
								SpinnerBackColor.setBackgroundColor(0xFFFFA500); }
							catch (Exception e) {																		
							}
							break;
							case 3:	
								try{ 
									SpinnerBackColor.setBackgroundColor(Color.RED); }
								catch (Exception e) {																		
								}
								break;
				case 4:	
					try{ 
						SpinnerBackColor.setBackgroundColor(Color.GREEN); }
					catch (Exception e) {																		
					}
					break;
						case 5:		
							try{ 
								SpinnerBackColor.setBackgroundColor(Color.BLUE); }
							catch (Exception e) {																		
							}
							break;
					   
						}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
   });
   // SaveSettings runs before finish, while the spinners still hold the user's choice, and writes
   // it into AppSettings' static fields.
   btn_OK.setOnClickListener(new View.OnClickListener() {  
        	
			@Override
			public void onClick(View v) {

SaveSettings();
finish();
				
			}       	
        });
        // Runs after all three selection listeners are attached, so the positions it restores also
        // drive the previews.
        Load_Settings();
         // Resets previews and spinners to black text at index 0, a light grey background at index
         // 1 and size 25 at index 3. It neither touches AppSettings nor closes the screen, so OK
         // must still be pressed to store these values.
         btn_CANCEL.setOnClickListener(new View.OnClickListener() {       	
			@Override
			public void onClick(View v) {
				Log.w("myApp", "CANCEL SETTINGS");				
				 textcolor.setTextColor(ContextCompat.getColor(Dictionary_font_settings.this,R.color.blackColor));
				 SpinnerTextColor.setSelection(0);
				 SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
				 SpinnerBackColor.setSelection(1);
				
				 fontsize.setTextSize(25f);
				 spnfontsize.setSelection(3);				 
				
			}
        });
         // Clears the recent list through BusGeneral at once; Cancel does not undo this.
         clear_recent=findViewById(R.id.button1);
         clear_recent.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
               BusGeneral.delete_all_recent();
			}
   	
  });
  
   
	}
	
	/**
	 * Maps each spinner position back to a value through the same index tables, writing only
	 * AppSettings.txt_size, txt_color and bck_color. A position outside a table's range leaves the
	 * matching field unchanged.
	 */
	protected void SaveSettings() {
		   			
		    int  fontSizePosition = spnfontsize.getSelectedItemPosition(); 
	        // getSelectedItemPosition returns -1 when nothing is selected, hence the range check.
	        // For example, position 5 maps to "35" and stores 35.
	        if(fontSizePosition>=0 && fontSizePosition<selectfontsizs.length)
	        {
	        	try {
	            
	        	AppSettings.txt_size = Integer.parseInt(selectfontsizs[fontSizePosition]);
	            	  }catch(Exception e){}
	        	}
	        
		   	// Text colour is stored as a resolved ARGB int, not a resource id, so Load_Settings
		   	// must resolve the same resources to compare against it.
		   	int textColorPosition = SpinnerTextColor.getSelectedItemPosition();
				switch(textColorPosition)
				{
				case 0:
					try{ 
						 
						 AppSettings.txt_color = ContextCompat.getColor(this,R.color.blackColor);
						}catch(Exception e){
							};
					break;
				case 1:
					try{
						    AppSettings.txt_color = ContextCompat.getColor(this,R.color.grayColor);
						 
						}catch(Exception e){
							};
					break;
				case 2:
					try{
						    AppSettings.txt_color = ContextCompat.getColor(this,R.color.orangeColor);
						 
						}catch(Exception e){
							};
					break;
					case 3:
				try{
					
					    AppSettings.txt_color = ContextCompat.getColor(this,R.color.redColor);
					 
					}catch(Exception e){
						};
					break;
				case 4:
				try{ 
					
					    AppSettings.txt_color = ContextCompat.getColor(this,R.color.greenColor);
					 
					}catch(Exception e){
						};
					break;
					case 5:
				try {
					
					    AppSettings.txt_color = ContextCompat.getColor(this,R.color.blueColor);
				       
					}catch(Exception e){}	
					 break;
					
				}
				  
				 // The background is stored as the plain Color constant or literal, and
				 // Load_Settings switches on exactly these values.
				 int backColorPosition = SpinnerBackColor.getSelectedItemPosition();
					switch(backColorPosition)
					{
					case 0:
						try{ 
							 
							AppSettings.bck_color = Color.BLACK;
							}catch(Exception e){
								};
						break;
					case 1:
						try{
							AppSettings.bck_color = Color.LTGRAY;
							}catch(Exception e){
								};
						break;
						case 2:
					try{
						AppSettings.bck_color = 0xFFFFA500;
						}catch(Exception e){
							};
						break;
						case 3:
					try{
						AppSettings.bck_color = Color.RED;
						}catch(Exception e){
							};
						break;
					case 4:
					try{ 
						AppSettings.bck_color = Color.GREEN;
						}catch(Exception e){
							};
						break;
						case 5:
					try {
						
						AppSettings.bck_color = Color.BLUE;
					       
						}catch(Exception e){}	
						 break;
									
										
	}
	}

	/**
	 * Restores spinner positions from AppSettings, the inverse of SaveSettings. A value with no
	 * matching entry leaves that spinner at its current position.
	 */
	private void Load_Settings() {
	
			  		  // Compares the decimal text of txt_size with each entry, and setting i to
			  		  // the length stops the loop at the first match. For example, txt_size 20
			  		  // gives "20", found at index 2.
			  		  for(int i=0;i<selectfontsizs.length;i++){
						  if(String.valueOf(AppSettings.txt_size).equals(selectfontsizs[i])){
							  spnfontsize.setSelection(i);			 
				       i=selectfontsizs.length;
					   }
				  }
				  // Resources are resolved to ints here so the checks below can compare them with
				  // the stored txt_color.
				  int black = ContextCompat.getColor(this,R.color.blackColor);
			  int gray = ContextCompat.getColor(this,R.color.grayColor);
			  int orange = ContextCompat.getColor(this,R.color.orangeColor);
			  int blue = ContextCompat.getColor(this,R.color.blueColor);
			  int red = ContextCompat.getColor(this,R.color.redColor);
			  int green = ContextCompat.getColor(this,R.color.greenColor);
				  
			  // These are separate ifs, not else-if, so if two resources resolve to the same
			  // colour, the later index wins.
			  if(AppSettings.txt_color==black){
				  SpinnerTextColor.setSelection(0);
			  }
			  if(AppSettings.txt_color==gray){
				  SpinnerTextColor.setSelection(1);
			  }
			  if(AppSettings.txt_color==orange){
				  SpinnerTextColor.setSelection(2);
			  }
			  if(AppSettings.txt_color==red){
				  SpinnerTextColor.setSelection(3);
			  }
			  if(AppSettings.txt_color==green){
				  SpinnerTextColor.setSelection(4);
			  }
			  if(AppSettings.txt_color==blue){
				  SpinnerTextColor.setSelection(5);
			  }
			

				  // This switch needs compile-time constants, so it uses Color fields and literals. A
				  // bck_color value not listed here leaves the selection untouched.
				  switch(AppSettings.bck_color){	 
				 case Color.BLACK:
					   SpinnerBackColor.setSelection(0);
					   SpinnerBackColor.setBackgroundColor(Color.BLACK);
			    	  break;
			    	  case Color.LTGRAY:
			    		  SpinnerBackColor.setSelection(1);
			    		  SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
			    	  break;
					  case Color.RED:
						  SpinnerBackColor.setSelection(3);
			    		  SpinnerBackColor.setBackgroundColor(Color.RED);
				    	 break;
					  case Color.GREEN:
						  SpinnerBackColor.setSelection(4);
			    		  SpinnerBackColor.setBackgroundColor(Color.GREEN);
	   break;
					  case Color.BLUE:
						  SpinnerBackColor.setSelection(5);
			    		  SpinnerBackColor.setBackgroundColor(Color.BLUE);
	   break;
	   
					  case 0xFFFFA500:
						  SpinnerBackColor.setSelection(2);
			    		  SpinnerBackColor.setBackgroundColor(0xFFFFA500);
			    		  
				   	break;	 
				  
			}
		

	}

	/**
	 * Re-applied on every resume so the window keeps the dialog width from resources, with its
	 * height wrapping the content.
	 */
	@Override
	public void onResume()
	{
	   super.onResume();
	   changeWindowSizes(getResources().getDimensionPixelSize(R.dimen.important_action_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Sets the window size and gives the window a transparent background, so only the layout's own
	 * drawables show around the content.
	 */
	private void changeWindowSizes(int width, int height)
	{
	   Window window = getWindow();

	   if(window!=null) {
	      window.setLayout(width, height);
	      window.setBackgroundDrawableResource(android.R.color.transparent);
	   }
	}

}
