/*
 * Exercises the Climgen command line entry point end to end: each test calls Ejecutable.main with
 * an argument array, captures what it prints, and inspects the files written under a JUnit
 * temporary folder. The -a mode is expected to write every period of the fixture, -y only the
 * requested year, and bad arguments only a message. Prompts are answered by replacing the static
 * Ejecutable.lector scanner before a run. comprobarPeriodo rebuilds the expected contents of one
 * period folder from the fixture's numbering and compares them line by line.
 */
package modelo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EjecutableTest {

    private static final String FICHERO = "src/test/resources/climgen_out_HadCM3_A1B.tmp.txt";
    private static final String[] LONGITUDES = {"-0.75", "0.25", "1.25"};
    private static final String[] LATITUDES = {"51.25", "51.75", "52.25"};

    /**
     * A fresh empty folder is created for each test and removed afterwards, so counts of its
     * entries start at zero.
     */
    @Rule
    public TemporaryFolder carpetaTemporal = new TemporaryFolder();

    @Test
    public void sinArgumentosMuestraComoLlamarlo() {
        String texto = ejecutar();
        assertTrue(texto.contains("Climgen -a [climgen file] [output path]"));
        assertTrue(texto.contains("Climgen -y [year] [climgen file] [output path]"));
    }

    @Test
    public void todoEscribeCadaPeriodoEnSuCarpeta() throws IOException {
        File salida = carpetaTemporal.getRoot();
        ejecutar("-a", FICHERO, salida.getPath());
        File principal = new File(salida, "HadCM3_A1B");
        String[] periodos = principal.list();
        // File.list gives no guaranteed order, so the names are sorted before the array
        // comparison.
        Arrays.sort(periodos);
        assertArrayEquals(new String[]{"2020_2029", "2050"}, periodos);
        // The second argument is the period's position in the fixture, used to compute the
        // expected values and Registro numbers.
        comprobarPeriodo(new File(principal, "2020_2029"), 1);
        comprobarPeriodo(new File(principal, "2050"), 2);
    }

    @Test
    public void anoEscribeSoloEsePeriodo() throws IOException {
        File salida = carpetaTemporal.getRoot();
        ejecutar("-y", "2050", FICHERO, salida.getPath());
        File principal = new File(salida, "HadCM3_A1B");
        assertArrayEquals(new String[]{"2050"}, principal.list());
        comprobarPeriodo(new File(principal, "2050"), 2);
    }

    @Test
    public void argumentosErroneos() {
        String salida = carpetaTemporal.getRoot().getPath();
        // Each call here lacks an argument or gives a non-numeric year, so each should only print
        // a message.
        assertTrue(ejecutar("-a", FICHERO).contains("Wrong Arguments"));
        String texto = ejecutar("-y", FICHERO, salida);
        assertTrue(texto.contains("Wrong Arguments"));
        assertTrue(texto.contains("Climgen -y [year] [climgen file] [output path]"));
        assertTrue(ejecutar("-y", "dosmil", FICHERO, salida).contains("(Is not a number)"));
        assertEquals(0, carpetaTemporal.getRoot().list().length);
    }

    @Test
    public void ficheroAnoYRutaQueNoEstan() throws IOException {
        File salida = carpetaTemporal.getRoot();
        ejecutar("-a", "no_existe.txt", salida.getPath());
        assertEquals(0, salida.list().length);

        // Ejecutable.lector is static and keeps this scanner for later runs; a year absent from
        // the fixture still leaves the model folder, but empty.
        Ejecutable.lector = new Scanner("");
        ejecutar("-y", "2035", FICHERO, salida.getPath());
        assertEquals(0, new File(salida, "HadCM3_A1B").list().length);

        // A blank line and end of input are both expected to decline creating the missing output
        // folder.
        for (String respuesta : new String[]{"\n", ""}) {
            Ejecutable.lector = new Scanner(respuesta);
            ejecutar("-y", "2020", FICHERO, new File(salida, "otra").getPath());
            assertTrue(!new File(salida, "otra").exists());
        }

        // Answering y creates the missing path, and the full tree is written beneath it.
        Ejecutable.lector = new Scanner("y\n");
        File nueva = new File(salida, "nueva");
        ejecutar("-y", "2020", FICHERO, nueva.getPath());
        comprobarPeriodo(new File(nueva, "HadCM3_A1B" + File.separator + "2020_2029"), 1);
    }

    // 12 monthly files of ID,lon,lat,value ending in END, and the _all file whose Registro is the input line
    private static void comprobarPeriodo(File carpetaPeriodo, int periodo) throws IOException {
        assertEquals(13, carpetaPeriodo.list().length);
        List<String> todo = new ArrayList<String>();
        todo.add("ID,Registro,Longitude,Latitude,Year,Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec");
        for (int caja = 1; caja <= 3; caja++) {
            // Registro follows the fixture's line numbering, e.g. box 2 of period 1 gives 26 + 3 +
            // 1 = 30, so boxes sit three lines apart and periods of a box are adjacent.
            String fila = caja + "," + (26 + 3 * (caja - 1) + periodo) + "," + LONGITUDES[caja - 1] + "," + LATITUDES[caja - 1] + "," + carpetaPeriodo.getName();
            for (int mes = 1; mes <= 12; mes++) {
                fila += "," + valor(caja, periodo, mes);
            }
            todo.add(fila);
        }
        assertEquals(todo, leer(new File(carpetaPeriodo, "tmp_all.asc")));

        for (int mes = 1; mes <= 12; mes++) {
            List<String> mensual = new ArrayList<String>();
            for (int caja = 1; caja <= 3; caja++) {
                mensual.add(caja + "," + LONGITUDES[caja - 1] + "," + LATITUDES[caja - 1] + "," + valor(caja, periodo, mes));
            }
            // Each monthly file must end with a line holding only END after the three box rows.
            mensual.add("END");
            assertEquals(mensual, leer(new File(carpetaPeriodo, "tmp_" + mes + ".asc")));
        }
    }

    // the fixture holds box * 1000 + period * 100 + month
    private static int valor(int caja, int periodo, int mes) {
        // For example box 3, period 2, December gives 3000 + 200 + 12 = 3212.
        return caja * 1000 + periodo * 100 + mes;
    }

    private static List<String> leer(File archivo) throws IOException {
        return Files.readAllLines(archivo.toPath());
    }

    private static String ejecutar(String... args) {
        PrintStream original = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer before it is read.
        System.setOut(new PrintStream(texto, true));
        try {
            Ejecutable.main(args);
        } finally {
            System.setOut(original);
        }
        // The captured bytes are decoded with the platform default charset.
        return texto.toString();
    }
}
