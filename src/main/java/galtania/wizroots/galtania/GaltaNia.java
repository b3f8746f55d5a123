package galtania.wizroots.galtania;

/**
 * One saved score of a game: who played, what they scored, the lives left and the time.
 */
public class GaltaNia {

    String gameName, name, time;
    int score, life;

    public GaltaNia(String gameName, String name, int score, int life, String time) {
        this.gameName = gameName;
        this.name = name;
        this.score = score;
        this.life = life;
        this.time = time;
    }

    public String getGameName() {
        return gameName;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getLife() {
        return life;
    }

    public String getTime() {
        return time;
    }
}
