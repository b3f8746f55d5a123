/*
 * Holds a single int score, set by constructor or setScore and read through HighScore.
 */
package galtania.wizroots.galtania.number;

public class Score {
    int Score;

    public Score(){

    }
    public Score(int score){
        this.Score=score;
    }

    public int HighScore(){
        return this.Score;
    }

    public void setScore(int score){
        this.Score=score;
    }

}
