import java.util.Random;

public class RandomSource extends Random {
}
