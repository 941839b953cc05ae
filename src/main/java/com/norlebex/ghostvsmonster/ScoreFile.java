package com.norlebex.ghostvsmonster;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the sound option and the top five scores, each in its own private app file, "afts_options"
 * and "afts_scores".
 */
public class ScoreFile {
	 /**
     * List of Scores
     */
	public ArrayList<Score> mScoreList = new ArrayList<Score>();
	
	//Currernt Activity
	public Context mContext;
	
	//Sound
	public boolean mSound;
	
	/**
	 * Score Structure: name of player and score
	 */
	public class Score
	{
		public String pseudo;
		public int score;
		public Score()	{pseudo = "unamed"; score=0;}
	}
	
	
	/**
	 * 
	 * Create 
	 */
	public ScoreFile(Context context)
	{
		mContext = context;
		mSound = false;
	}
	
	/**
	 * 
	 * Load Options
	 */
	public void loadOptions()
	{
		String options = "";
		try {
            // Each byte becomes one char, so only single-byte characters read back unchanged.
            FileInputStream fis = mContext.openFileInput("afts_options");

            while(true)
            {
            	int read = fis.read();
        		if(read==(-1)) break;
        		options=options+(char)read;
            }
            fis.close();
        } 
		catch (FileNotFoundException e) { options = "sound,off"; }
        catch (IOException e) {}
		
		if(!options.equals("")) decodeOptions(options);
	}
	
	/**
	 * 
	 * Decode Options
	 */
	public void decodeOptions(String encoded)
	{
		String[] lines = encoded.split(";");
		mScoreList.clear();
		
		// Only the first record is read, and it must have the form "sound,on" or "sound,off"; any
		// value other than "on" turns sound off.
		for(int i=0; i<1; ++i)
		{
			String[] scoreArray = lines[i].split(",");
			if(scoreArray[0].equals("sound"))
			{
				if(scoreArray[1].equals("on"))
					mSound=true;
				else
					mSound=false;
			}
		}
	}
	
	/**
	 * 
	 * Save Option
	 */
	public void saveOptions()
	{
		String options = "sound,";
		if(mSound) options=options+"on";
		else options=options+"off";
		try {
            FileOutputStream fos = mContext.openFileOutput("afts_options",Context.MODE_PRIVATE);
            fos.write(options.getBytes());
            fos.close();
        } 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	
	/**
	 * Load scores
	 */
	public void load()
	{
		String file = "";
		try {
            FileInputStream fis = mContext.openFileInput("afts_scores");

            while(true)
            {
            	int read = fis.read();
        		if(read==(-1)) break;
        		file=file+(char)read;
            }
            fis.close();
        } 
		catch (FileNotFoundException e) { file = "unamed,0;unamed,0;unamed,0;unamed,0;unamed,0"; }
        catch (IOException e) {}
		
		if(!file.equals("")) decode(file);
	}
	
	/**
	 * Decode file to mScoreList
	 * @param psEnc		encoded Score list in String
	 */
	public void decode(String psEnc)
	{
		String[] lines = psEnc.split(";");
		mScoreList.clear();
		
		// Needs at least five "name,score" records; names must hold no ',' or ';', and each score
		// must parse as an int.
		for(int i=0; i<5; ++i)
		{
			
			String[] scoreArray = lines[i].split(",");
			
			Score tempScore = new Score();
			if(scoreArray[0] != null) tempScore.pseudo=scoreArray[0];
			if(scoreArray[1] != null) tempScore.score=Integer.valueOf(scoreArray[1]);
			mScoreList.add(tempScore);
		}
	}
	
	/**
	 * Save Score List
	 */
	public void save()
	{
		Iterator<Score> it;
		String file;
		Score score;
		int i=0;
		
		file="";
		it = mScoreList.iterator();
		while(it.hasNext() && i<5)
		{
			score = it.next();
			file=file+score.pseudo;
			file=file+",";
			file=file+score.score;
			// The ';' goes only between entries, matching the split in decode, e.g.
			// "a,9;b,7;c,5;d,3;e,1".
			if(it.hasNext()) file=file+";";
			++i;
		}
		
		try {
            FileOutputStream fos = mContext.openFileOutput("afts_scores",Context.MODE_PRIVATE);
            fos.write(file.getBytes());
            fos.close();
        } 
		catch (FileNotFoundException e) {}
		catch (IOException e) {}
	}
	
	/**
	 * Verifies if the score can be added to the list
	 * @param score		Score to test
	 * @return true/false
	 */
	public boolean isScorable(int score)
	{
		Iterator<Score> it;
		Score temp;
		
		it = mScoreList.iterator();
		while(it.hasNext())
		{
			temp = it.next();
			// True if the score is strictly above any entry; a tie with the lowest does not
			// qualify.
			if(temp.score < score)
				return true;
		}
		return false;
	}
	
	/**
	 * Add a Score
	 * @param pseudo	Name
	 * @param score		Score
	 */
	public void addScore(String pseudo, int score)
	{
		Iterator<Score> it;
		Score scTemp = new Score();
		scTemp.score = score;
		scTemp.pseudo = pseudo;
		int counter=0;
		
		it = mScoreList.iterator();
		while(it.hasNext())
		{
			Score temp = it.next();
			// Insert before the first strictly lower score, so a tie goes after earlier entries.
			// Example: 9,7,5,3,1 plus 5 gives counter 3 and 9,7,5,5,3.
			if(temp.score < score)
				break;
			++counter;
		}
		
		mScoreList.add(counter, scTemp);
		// Dropping the last entry keeps the list at its loaded length.
		mScoreList.remove((mScoreList.size() - 1));
		save();
	}
	
	/**
	 * Return a score value
	 * @param place		place of score
	 * @return score if place existe
	 */
	public int getScore(int place)
	{
		// Place must be from 0 to size-1.
		return mScoreList.get(place).score;
	}
	
	/**
	 * Get the name of a score
	 * @param place		Score place
	 * @return name if place exist
	 */
	public String getName(int place)
	{
		return mScoreList.get(place).pseudo;
	}
}
