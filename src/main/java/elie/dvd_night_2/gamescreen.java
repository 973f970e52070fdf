/*
 * Runs one session of a question party game. On creation it reads the players, avatar codes,
 * question count, game mode and enabled categories from the launching intent, fills six fixed
 * category lists, and scatters the enabled ones into one shared pool at random free slots. Each
 * button press calls spin, which takes a random unused question from the pool, chooses whose turn
 * it is according to the game mode, shows that player's avatar and counts the question. Once the
 * count reaches the requested number, a dialog offers a return to the first screen.
 */
package elie.dvd_night_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

public class gamescreen extends Activity {
	
	/**
	 * Any value other than 0 or 1 makes player() return only the "Question for: " prefix, with no
	 * name.
	 */
	int gametype;	//0 = No restrictions on turn count, 1 = Must divide evenly the questions

	ImageView mypic;					
	
	int numofplayers;
	int numofquestions;
	/**
	 * Only sizes the initial player arrays, which onCreate then replaces with the arrays taken
	 * from the intent.
	 */
	final int MAXNUMOFPLAYERS = 25;
	/**
	 * Capacity of each category array; a fill method that wrote more entries than this would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	final int MAX_QUESTS_PER_CATEGORY = 20;
	String [] playernames = new String[MAXNUMOFPLAYERS+2];
	int [] playeravatars = new int[MAXNUMOFPLAYERS+2];
	/**
	 * One counter per player, indexed like playernames, recording turns given so far in the
	 * current round or game.
	 */
	int[] turncount;
	
	/**
	 * Category flags in the order past, love, religion, life, money, dilemna; replaced by the
	 * array from the intent.
	 */
	boolean[] questiontypes = new boolean[6];
	
	TextView viewquest;
	TextView viewname;
	TextView dummy_ptr0;
	TextView dummy_ptr1;
	
	/**
	 * Index chosen by player() and read afterwards by setmypic(), so player() must run first on
	 * each spin.
	 */
	int current_player=0;
	
	String[] past_questions = new String[MAX_QUESTS_PER_CATEGORY];
	boolean[] past_questions_exec = new boolean[MAX_QUESTS_PER_CATEGORY];
	/**
	 * Number of entries actually written by the matching fill method, not the array capacity.
	 */
	int past_cnt;
	
	String[] love_questions = new String[MAX_QUESTS_PER_CATEGORY];
	boolean[] love_questions_exec = new boolean[MAX_QUESTS_PER_CATEGORY];
	int love_cnt;
	
	String[] religion_questions = new String[MAX_QUESTS_PER_CATEGORY];
	boolean[] religion_questions_exec = new boolean[MAX_QUESTS_PER_CATEGORY];
	int religion_cnt;
	
	String[] life_questions = new String[MAX_QUESTS_PER_CATEGORY];
	boolean[] life_questions_exec = new boolean[MAX_QUESTS_PER_CATEGORY];
	int life_cnt;
	
	String[] money_questions = new String[MAX_QUESTS_PER_CATEGORY];
	boolean[] money_questions_exec = new boolean[MAX_QUESTS_PER_CATEGORY];
	int money_cnt;
	
	String[] dilemna_questions = new String[MAX_QUESTS_PER_CATEGORY];
	boolean[] dilemna_questions_exec = new boolean[MAX_QUESTS_PER_CATEGORY];
	int dilemna_cnt;
	
	/**
	 * Pool of all enabled questions; an empty string marks a slot that is free while filling, or
	 * already used while playing.
	 */
	String [] questionsall;
	/**
	 * Compared with numofquestions in spin() to decide when the game ends.
	 */
	int questions_asked = 0;
	TextView info;
	
	/**
	 * Kept so the anonymous click listener in spin() can hand an Activity context to the
	 * AlertDialog builder.
	 */
	final Context context = this;

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.le_game);
	        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        
	        Bundle extras = getIntent().getExtras();

			
	        // The launching intent must carry these extras, because getExtras() returns null when
	        // it has none.
	        playernames = extras.getStringArray("thenames");	//Get player names
			playeravatars = extras.getIntArray("theavatars");
			numofplayers = extras.getInt("PlayerCount");
			numofquestions = extras.getInt("numofquestions");
			gametype = extras.getInt("gametype");
			questiontypes = extras.getBooleanArray("questiontypes");
			
			viewquest = (TextView)findViewById(R.id.dispQUEST27);
			viewname = (TextView)findViewById(R.id.dispNAME27);
			
			dummy_ptr0 = (TextView) findViewById(R.id.dummy0);
	    	dummy_ptr0.setVisibility(View.INVISIBLE);
	    	dummy_ptr1 = (TextView) findViewById(R.id.dummy1);
	    	dummy_ptr1.setVisibility(View.INVISIBLE);
	    	
			viewquest.setText("");
			viewname.setText("");
			
			info = (TextView) findViewById(R.id.textView1);
			mypic = (ImageView)findViewById(R.id.monpic);
			mypic.setVisibility(View.INVISIBLE);
			
			// Each fill call writes its fixed questions from index 0 and returns how many it
			// wrote.
			past_cnt = fill_questions_past(past_questions,past_questions_exec,MAX_QUESTS_PER_CATEGORY);
			love_cnt = fill_questions_love(love_questions,love_questions_exec,MAX_QUESTS_PER_CATEGORY);
			religion_cnt = fill_questions_religion(religion_questions,religion_questions_exec,MAX_QUESTS_PER_CATEGORY);
			life_cnt = fill_questions_life(life_questions,life_questions_exec,MAX_QUESTS_PER_CATEGORY);
			money_cnt = fill_questions_money(money_questions,money_questions_exec,MAX_QUESTS_PER_CATEGORY);
			dilemna_cnt = fill_questions_dilemna(dilemna_questions,dilemna_questions_exec,MAX_QUESTS_PER_CATEGORY);
			
			
			//Main Game Variables Initialization
			turncount = new int[numofplayers];	
			// Disabled categories are multiplied by 0, so the pool holds only enabled questions;
			// with only past (7) and love (12) enabled it gets 19 slots.
			questionsall = new String[past_cnt*convert_bool_to_int(questiontypes[0])+
			                          love_cnt*convert_bool_to_int(questiontypes[1])+
			                          religion_cnt*convert_bool_to_int(questiontypes[2])+
			                          life_cnt*convert_bool_to_int(questiontypes[3])+
			                          money_cnt*convert_bool_to_int(questiontypes[4])+
			                          dilemna_cnt*convert_bool_to_int(questiontypes[5])];
			// Required because fillarrayrandom and question() test slots with contentEquals(""); a
			// null slot would throw there.
			Arrays.fill(questionsall, "");
			
			
			//Fill arrays with questions
			//past,love,religion,life,money,dilemna
			fillarrayrandom(questionsall,past_questions,past_cnt,questiontypes[0]);
			fillarrayrandom(questionsall,love_questions,love_cnt,questiontypes[1]);
			fillarrayrandom(questionsall,religion_questions,religion_cnt,questiontypes[2]);
			fillarrayrandom(questionsall,life_questions,life_cnt,questiontypes[3]);
			fillarrayrandom(questionsall,money_questions,money_cnt,questiontypes[4]);
			fillarrayrandom(questionsall,dilemna_questions,dilemna_cnt,questiontypes[5]);
			
			
			
			Button button1 = (Button) findViewById(R.id.button1);
			button1.setTextColor(Color.WHITE);
			button1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					spin();
				}
			});
	 }
	
	
	 /**
	  * Order matters: question() consumes a pool slot, player() updates turncount and
	  * current_player, and setmypic() reads current_player.
	  */
	 private void spin()      {      
		 	info.setVisibility(View.INVISIBLE);
		
			if(questions_asked<numofquestions){
				viewquest.setText(question());
				viewname.setText(player());
				setmypic();
				questions_asked++;
			}
			else{
				// Once the limit is reached, every further press shows this dialog again.
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("Game OVER :(")
				       .setPositiveButton("Go to Main Screen", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   // Starts the first screen without finishing this activity.
				        	   Intent modes = new Intent(getApplicationContext(),FirstScreenActivity.class);
								startActivity(modes);
				           }
				       });
				AlertDialog alert = builder.create();
				alert.show();			
			}	
		}
		
		/**
		 * Maps avatar codes 1 to 7 to drawables; any other code leaves whatever image the view
		 * already showed.
		 */
		private void setmypic()
		{
			mypic.setVisibility(View.VISIBLE);
			
			if (playeravatars[current_player] == 1)
	        	mypic.setImageResource(R.drawable.bugsbunnypng);	
			else if (playeravatars[current_player] == 2)
				mypic.setImageResource(R.drawable.minniemousepng);
			else if (playeravatars[current_player] == 3)
				mypic.setImageResource(R.drawable.funnymonkeypng);
			else if (playeravatars[current_player] == 4)
				mypic.setImageResource(R.drawable.bartsimpsonpng);
			else if (playeravatars[current_player] == 5)
				mypic.setImageResource(R.drawable.smurfettepng);
			else if (playeravatars[current_player] == 6)
				mypic.setImageResource(R.drawable.powerpffgirlspng);
			else if (playeravatars[current_player] == 7)
				mypic.setImageResource(R.drawable.chicken);
			
		}
		
		/**
		 * Returns "Question for: " followed by the chosen player's name, and records that player
		 * in turncount and current_player.
		 */
		private String player() {
			String name = "Question for: ";
			Random rand = new Random();
			int r = rand.nextInt(numofplayers);
			
			// Each round gives every player one turn before anyone repeats: once the counters sum
			// to numofplayers (everyone has 1), they are reset. With 3 players, after turns for 2,
			// 0 and 1 the sum is 3, so all go back to 0.
			if(gametype==0){
				//case with NO restrictions on turn count
				if(sumofarray(turncount)==numofplayers)
					settozero(turncount);
				
				// Rerolls until the pick has had no turn yet in this round.
				while(turncount[r]!=0)
					r = rand.nextInt(numofplayers);
				
				turncount[r]++;
				name = name+playernames[r];
				current_player = r;
				return name;
			}
			else if(gametype==1){
			//case MUST divide evenely
				boolean rightone = false;
				// The body runs exactly once, since rightone is set to true at its end; the inner
				// loop does the real selection.
				while(rightone==false){ //It's not done and the players it's being set to has more than the ratio number
					// With quota = numofquestions/numofplayers (integer division), r is accepted
					// while some player is still below the quota and r itself is below it. For 10
					// questions and 3 players the quota is 3, so only players under 3 turns can be
					// picked until everyone has 3.
					while((compare_all_to(turncount,numofquestions,numofplayers) == false 
							& turncount[r]<numofquestions/numofplayers) == false){ 
						// Once every player has reached the quota, a player below quota+1 may take
						// one of the leftover questions. In the 10-question, 3-player example, the
						// 10th question goes to any player who still has 3 turns.
						if(turncount[r]<(numofquestions/numofplayers)+1 & compare_all_to(turncount,numofquestions,numofplayers)){
							//In this case, we give an extra turn that is optional since the turns can't be divided evenly
							//So we check that all players count variable turncount[*] is < "number of questions"/"number of players"+1
							//In other words, if the ratio given (divided) has at least one player count below that ratio,
							//we're allowing the loop to be set the extra turn below when it's not allowed according to the test
							//done above, while in the case we have the ability to make complete turns, we're DONE!
							//All the players count variable turncount[*] equal "number of questions"/"number of players"
							break;
						}
						else
							r=rand.nextInt(numofplayers);
					}
					
					name = name+playernames[r];
					current_player = r;
					turncount[r]++;
					rightone = true;
				}
				return name;
			}
			else 
				return name;
		}
		
		/**
		 * Sums only the first numofplayers entries, not array.length.
		 */
		private int sumofarray(int[] array){
			int sum=0;
			for(int i=0;i<numofplayers;i++)
				sum +=array[i];
			return sum;
		}
		
		/**
		 * Clears only the first numofplayers entries.
		 */
		private void settozero(int[] array){
			for(int i=0;i<numofplayers;i++)
				array[i] = 0;
		}

		/**
		 * Draws indexes in [0, numofquestions) and rerolls while the slot is empty. It then blanks
		 * the chosen slot so the question can't be drawn again.
		 */
		private String question() {
			Random rand = new Random();
			int r = rand.nextInt(numofquestions);
			while(questionsall[r].contentEquals(""))   //if question empty, keep looking!
				r = rand.nextInt(numofquestions);
			String quest =  questionsall[r];
			questionsall[r] = "";	//question spotted is now empty meaning it has been used up!		
			return quest;
			}
		
		/**
		 * Clears the first len flags, writes the fixed questions from index 0 and returns the
		 * count written; here that is 7.
		 */
		private int fill_questions_past(String[] arrayv,boolean[] arrayv_exec,int len){
			//This function fills the string array with questions
			
			int i = 0;			
			for(i=0;i<len;i++){
				arrayv_exec[i] = false;
			}
		
			i = 0;
			arrayv[i++] = "How would your classmates remember you?";
			arrayv[i++] = "What are your best memories of grade school? Worst memories?";
			arrayv[i++] = "Was there a teacher or teachers who had a particularly strong influence on your life?";
			arrayv[i++] = "Do you have any favorite stories from school?";
			arrayv[i++] = "What have you done that you are not proud of?";	
			arrayv[i++] = "What was the worst alcohol-effect that you had in your life?";
			arrayv[i++] = "What’s your single greatest moment of personal failure? What did you learn?";
			
			return i;
		
		}
		
		/**
		 * Same pattern as fill_questions_past; returns 12.
		 */
		private int fill_questions_love(String[] arrayv,boolean[] arrayv_exec,int len){
			
			int i = 0;			
			for(i=0;i<len;i++){
				arrayv_exec[i] = false;
			}
			
			i = 0;
			arrayv[i++] = "Do you have a love of your life?";
			arrayv[i++] = "When did you first fall in love?";
			arrayv[i++] = "What was your first serious relationship?";
			arrayv[i++] = "Do you believe in love at first sight?";
			arrayv[i++] = "What lessons have you learned from your relationships?";	
			arrayv[i++] = "Do you ever think about previous lovers?";
			arrayv[i++] = "What do you do when you love someone who doesn't love you back?";
			arrayv[i++] = "How old where you when you had your first kiss?";
			arrayv[i++] = "What is the worst thing about being single?";	
			arrayv[i++] = "Have you ever cheated on your boyfriend/girlfriend?";
			arrayv[i++] = "What is the best thing about being in a relationship?";
			arrayv[i++] = "What is the best thing about being single?";
			
			return i;
		
		}
		
		/**
		 * Same pattern; returns 7.
		 */
		private int fill_questions_religion(String[] arrayv,boolean[] arrayv_exec,int len){
			
			int i = 0;			
			for(i=0;i<len;i++){
				arrayv_exec[i] = false;
			}
			
			i = 0;
			arrayv[i++] = "Have you experienced any miracles?";
			arrayv[i++] = "What was the most profound spiritual moment of your life?";
			arrayv[i++] = "Do you believe in God?";
			arrayv[i++] = "Do you believe in the after-life? What do you think it will be like?";
			arrayv[i++] = "When you meet God, what do you want to say to Him?";	
			arrayv[i++] = "Can you tell me about your religious beliefs/spiritual beliefs?";
			arrayv[i++] = "If you were asked to give a Christian talk what would the title be? ";
			
			return i;
		
		}
		
		/**
		 * Same pattern; returns 15.
		 */
		private int fill_questions_life(String[] arrayv,boolean[] arrayv_exec,int len){
			
			int i = 0;			
			for(i=0;i<len;i++){
				arrayv_exec[i] = false;
			}
			
			i=0;
			arrayv[i++] = "Who was/is the most important person in your life? Can you tell me about him or her?";
			arrayv[i++] = "Who has been the biggest influence on your life? What lessons did that person teach you?";
			arrayv[i++] = "What are the most important lessons you’ve learned in life?";
			arrayv[i++] = "What are you proudest of in your life?";
			arrayv[i++] = "When in life have you felt most alone?";	
			arrayv[i++] = "How has your life been different than what you’d imagined?";
			arrayv[i++] = "What's the number one change you need to make in your life in the next 12 months?";
			arrayv[i++] = "When did you not speak when you should have?";
			arrayv[i++] = "What have you given up on?";	
			arrayv[i++] = "What has been draining your happiness?";
			arrayv[i++] = "Life is too short to tolerate....?";
			arrayv[i++] = "How do you know whether it's time to continue holding on or time to let go?";
			arrayv[i++] = "At what time in your recent past have you felt most passionate and alive?";	
			arrayv[i++] = "If your life was a novel, what would be the title and how would your story end?";
			arrayv[i++] = "If your life was a movie, would it be? Comedy Drama Horror Action Romance..?";
			
			return i;
		
		}
		
		/**
		 * Same pattern; returns 5.
		 */
		private int fill_questions_money(String[] arrayv,boolean[] arrayv_exec,int len){
			
			int i = 0;			
			for(i=0;i<len;i++){
				arrayv_exec[i] = false;
			}
			
			i=0;
			arrayv[i++] = "What would you do if you had a million dollars TO SPEND?";
			arrayv[i++] = "Are you a spender or a saver?";
			arrayv[i++] = "What’s the most expensive gift you’ve ever given someone?";
			arrayv[i++] = "When you’re on a date, do you think the man should pay or not?";
			arrayv[i++] = "What’s the most expensive gift you’ve ever received from someone?";	
			
			
			return i;
		
		}

		/**
		 * Same pattern; returns 8.
		 */
		private int fill_questions_dilemna(String[] arrayv,boolean[] arrayv_exec,int len){
			
			int i = 0;			
			for(i=0;i<len;i++){
				arrayv_exec[i] = false;
			}
			i = 0;
			arrayv[i++] = "Would you rather be good looking or rich?";
			arrayv[i++] = "Would you rather have super strength or super intelligence?";
			arrayv[i++] = "Would you rather spend the rest of your life without a significant other, or would you rather have a partner who is extremely difficult?";
			arrayv[i++] = "Would you rather spend life in prison or be executed?";
			arrayv[i++] = "If you had a friend who spoke to you in the same way you speak to others, how long would you allow that person to be a friend?";	
			arrayv[i++] = "Would you rather your child be less attractive and extermeley itelligent or vice versa?";
			arrayv[i++] = "Tell us one thing about you that most of us don’t know";
			arrayv[i++] = "What is the one quality/feature you would like to change about yourself?";		
			
			return i;
		
		}
		
		/**
		 * Used as a 0/1 multiplier when sizing questionsall, so a disabled category adds no slots.
		 */
		public int convert_bool_to_int(boolean x)
		{
			if (x == false)
				return 0;
			else
				return 1;
		}
		
		/**
		 * When fill is true, copies the first mylength source entries into random empty slots of
		 * tofill. Each entry rerolls until it finds a slot equal to "". The target needs at least
		 * mylength empty slots, or the reroll loop never ends. When fill is false, nothing
		 * changes.
		 */
		private void fillarrayrandom(
				String[] tofill,String[] tobefilledwith,int mylength,boolean fill) 
		{
			//This function fills an array randomly and without repetition
			int r;
			
			if(fill){
				for(int i=0;i<mylength;i++){
						Random rand = new Random();
						r = rand.nextInt(tofill.length);
						System.out.println("Length to be test:" + r + " Length of tofill:" + tofill.length + "\n");
						while(!tofill[r].contentEquals(""))   //if empty, keep looking!
						{
								r = rand.nextInt(tofill.length);
								System.out.println("Filling array of size=" + tofill.length + "at index=" + r + "\n");			
						}
						tofill[r] = tobefilledwith[i];									
						System.out.println("Filling array of size=" + tofill.length + "at index=" + r + "\n");
				}
			}
		}
		
		/**
		 * Returns true only when every entry is at least number/div by integer division, so 10 and
		 * 3 give a threshold of 3; an empty array returns true.
		 */
		private boolean compare_all_to(int[]array_v,int number,int div){
			/*
			 * This function tests if all values of the array given as an input "array_v" have
			 *  reached the value (ratio) equal to "number" divided in div.
			 */
			for(int i=0;i<array_v.length;i++){
				if(array_v[i]<number/div)
					return false;
				else
					continue;
			}
			return true;
		}
}
