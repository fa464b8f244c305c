/*
 * Converts a fixed-layout text data file into comma-separated .asc files, either for every period
 * it contains or only for the period that starts with one chosen year. main reads the mode from
 * the arguments, cargarDatos checks the input file and output folder and stores them in the static
 * fields, and one of the two generarArchivos overloads then makes a single pass over the file with
 * one BufferedReader. Each overload reads a fixed-size header, then the first register block to
 * build the folders and open the writers, then the remaining register blocks in file order. Every
 * value goes both to a per-month file and to a combined _all file, through escribirArchivo and
 * escribirEncabezadoArchivo_All, and the close helpers end the writers.
 */
package modelo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Scanner;

/**
 * All state and behaviour are static, so the class runs once per process as a command-line tool.
 */
public class Ejecutable {

    /**
     * Shared standard-input reader, used by cargarDatos for the Y/N prompt and closed by the year
     * overload when the year is missing.
     */
    public static Scanner lector = new Scanner(System.in);
    private static boolean val = true;
    private static boolean val2 = true;

    /**
     * Set by cargarDatos and read by main only after cargarDatos returns true, so both hold the
     * paths of the current run.
     */
    private static File archivo;
    private static File carpeta = null;
    private static String ruta = null;



    /**
     * Runs the file conversion chosen by the flags "-a" or "-y" and times it; the closing banner
     * prints whatever branch was taken.
     */
    public static void main(String[] args) {

        // With no arguments only the usage text and the banner are printed; a first argument other
        // than "-a" or "-y" prints just the banner.
        if (args.length == 0) {
            printArguments();
        } else {
            if (args[0].equals("-a")) {
                if (args.length == 3) {
                    if (cargarDatos(args[1], args[2])) {
                        long antes = new Date().getTime();
                        generarArchivos(archivo, carpeta);
                        long tiempo = new Date().getTime() - antes;

                        // Milliseconds are turned into minutes by dividing by 1000 and then by 60,
                        // so 90000 ms prints 1.5 min.
                        System.out.println("Total time: " + (((double) tiempo) / 1000 / 60) + " min");
                    }
                } else {
                    System.out.println("Wrong Arguments....");
                    System.out.println();
                    printArguments();
                }
            }
            if (args[0].equals("-y")) {
                // The year mode needs exactly four arguments: flag, year, input file and output
                // folder.
                if (args.length == 4) {

                    try {
                        // The year is parsed before any file is touched, so a non-numeric year
                        // stops the run before cargarDatos is called.
                        int ano = Integer.parseInt(args[1]);

                        if (cargarDatos(args[2], args[3])) {
                            long antes = new Date().getTime();
                            generarArchivos(archivo, carpeta, ano);
                            long tiempo = new Date().getTime() - antes;

                            System.out.println("Tiempo total: " + (((double) tiempo) / 1000 / 60) + " min");
                        }
                    } catch (NumberFormatException e) {
                        System.out.println("The argument [year] has not the right format. (Is not a number).");
                    }
                } else {
                    System.out.println("Wrong Arguments....");
                    System.out.println();
                    printArguments();
                }
            }
        }


        System.out.println();
        System.out.println("            Cya!");
        System.out.println();
        System.out.println("**************************************");
        System.out.println("    Aplication designed by");
        System.out.println("     Carlos Andres Mejia L.");
        System.out.println("             2009");
        System.out.println("***************************************");
    }

    private static void printArguments() {
        System.out.println("To extract all data into a path:");
        System.out.println("Climgen -a [climgen file] [output path]");
        System.out.println();
        System.out.println("To extract all data of an especific year:");
        System.out.println("Climgen -y [year] [climgen file] [output path]");
    }


    /**
     * Returns false only when the input file is missing or the output folder cannot be created; on
     * true the static fields archivo and carpeta are ready for generarArchivos.
     */
    private static boolean cargarDatos(String rutaArchivo, String rutaCarpeta) {
        archivo = new File(rutaArchivo);
        if (archivo.exists()) {
            System.out.println("File found!");
        } else {
            System.err.println("File not found!");
            return false;
        }
        // The folder is stored even when it does not exist yet, because the prompt below may still
        // create it.
        carpeta = new File(rutaCarpeta);
        if (carpeta.exists()) {
            System.out.println("Output path found!");
        } else {
            System.out.println("The output path doesn't exist... do you want to create it? Y/N");
            // When standard input has no further line the reply is treated as empty, which counts
            // as a no.
            String respuesta = lector.hasNextLine() ? lector.nextLine() : "";
            char sino = respuesta.isEmpty() ? 'N' : respuesta.charAt(0);
            // Only a reply starting with Y or y triggers mkdir; any other reply leaves the folder
            // uncreated and the method still returns true.
            if (sino == 'Y' || sino == 'y') {
                // mkdir creates only the last path element, so the parent of the output folder
                // must already exist.
                if (carpeta.mkdir()) {
                    System.out.println("Output path succesfull created!");
                } else {
                    System.out.println("There was an error trying to create the output path.\n  Check the folder permission.");
                    return false;
                }
            }
        }

        return true;

    }





    /**
     * Writes only the period whose first year equals ano, for every register; the writers stay
     * open for the whole run and are closed by cerrarFlujosAno.
     */
    private static void generarArchivos(File archivo, File carpeta, int ano) {
        String linea;
        String[] arreglo;
        double latitud, longitud;
        int indice;
        try {
            String nombreCarpetaPrincipal = archivo.getName();
            // Drops the first 12 and the last 8 characters of the input file name, so the name
            // must be at least 20 characters long; a 30-character name keeps characters 12 to 21.
            nombreCarpetaPrincipal = nombreCarpetaPrincipal.substring(12, nombreCarpetaPrincipal.length() - 8);
            // Every output folder is created below this subfolder, named after the trimmed input
            // file name.
            File carpetaPrincipal = new File(carpeta.getAbsolutePath() + File.separator + nombreCarpetaPrincipal + File.separator);

            if (!carpetaPrincipal.exists()) {
                if (!carpetaPrincipal.mkdir()) {
                    System.out.println("*******ERROR CREATING DIRECTORIES*******");
                    throw new IOException("You do not have sufficient permissions to create a folder in the directory entered");
                }
            }

            BufferedReader lectorArchivo = new BufferedReader(new FileReader(archivo));
            // the sixth line holds the variable name
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            // The variable line is split on single spaces, and its first token without its first
            // character becomes the prefix of every output file name.
            arreglo = linea.split(" ");
            String extension = arreglo[0].substring(1, arreglo[0].length());
            System.out.println("--------------------------------------------");
            // The text printed starts three characters after the end of the first token, skipping
            // the separator between the token and the description.
            System.out.println("Extension: " + linea.substring(arreglo[0].length() + 3, linea.length()));

            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();

            linea = lectorArchivo.readLine();
            arreglo = linea.split("\\s+");
            // Both counts are read from line nine with their last character removed; a token such
            // as "500," gives 500 registers.
            int nRegis = Integer.parseInt(arreglo[1].substring(0, arreglo[1].length() - 1));
            // The fourth token, trimmed the same way, gives the number of period lines in each
            // register block.
            int nPeriods = Integer.parseInt(arreglo[3].substring(0, arreglo[3].length() - 1));
            System.out.println("Regis: " + nRegis + "     Periods: " + nPeriods);
            System.out.println("--------------------------------------------");

            // skip the rest of the header up to the first register line
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            arreglo = linea.split("\\s+");
            // Each register line carries its id at field 1, latitude at field 6 and longitude at
            // field 7.
            indice = Integer.parseInt(arreglo[1]);
            latitud = Double.parseDouble(arreglo[6]);
            longitud = Double.parseDouble(arreglo[7]);


            File carpetaAno = null;
            // One writer per month, index 0 for the first month through 11 for the twelfth, all
            // inside the single chosen year folder.
            PrintWriter[] flujos = new PrintWriter[12];
            PrintWriter flujo_all = null;
            boolean creoCarpetas = true;
            int posicion = 0;
            // Reads the period lines of the first register until the first year matches; each
            // register block is one register line followed by nPeriods period lines.
            for (int periodo = 1; (periodo <= nPeriods) && creoCarpetas; periodo++) {
                linea = lectorArchivo.readLine();
                arreglo = linea.split("\\s+");


                // The year is compared as text against field 1, so it must match the file exactly,
                // and the matching line stays in arreglo for the monthly values below.
                if (arreglo[1].equals(ano + "")) {
                    // A period whose first and last years are equal gets a folder named by that
                    // year; otherwise the folder is named first year, underscore, last year.
                    if (arreglo[1].equals(arreglo[2])) {
                        carpetaAno = new File(carpeta.getAbsolutePath() + File.separatorChar + nombreCarpetaPrincipal + File.separatorChar + arreglo[1] + File.separatorChar);
                    } else {
                        carpetaAno = new File(carpeta.getAbsolutePath() + File.separatorChar + nombreCarpetaPrincipal + File.separatorChar + arreglo[1] + "_" + arreglo[2] + File.separatorChar);
                    }

                    // posicion is the 1-based place of the chosen period inside every register
                    // block and is reused for all later registers.
                    posicion = periodo;
                    // Pushing periodo past nPeriods ends the search right after the match.
                    periodo = nPeriods + 1;

                }

            }

            // carpetaAno stays null only when no period of the first register starts with the
            // requested year; the IOException is caught below and printed.
            if (carpetaAno == null) {
                lector.close();

                throw new IOException("The year does not find int the climgen file.");

            }
            if (!carpetaAno.exists()) {
                creoCarpetas = carpetaAno.mkdir();
            }
            System.out.println("Path created: " + carpetaAno.getName());

            // skip the remaining periods of the first register
            for (int cont = 0; cont < nPeriods - posicion; cont++) {
                linea = lectorArchivo.readLine();
            }

            // Existing output files are deleted first and then opened in append mode with
            // auto-flush, so every run starts from empty files.
            File file_all = new File(carpetaAno.getAbsoluteFile() + File.separator + extension + "_all.asc");
            if (file_all.exists()) {
                file_all.delete();
            }
            flujo_all = new PrintWriter(new FileWriter(file_all, true), true);
            // The header row lists 17 columns, which escribirEncabezadoArchivo_All and the twelve
            // escribirArchivo calls fill for each row.
            flujo_all.println("ID,Registro,Longitude,Latitude,Year,Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec");
            escribirEncabezadoArchivo_All(indice, 27 + posicion - 1, longitud, latitud, carpetaAno.getName(), flujo_all);



            for (int mes = 1; mes <= 12; mes++) {
                File file = new File(carpetaAno.getAbsoluteFile() + File.separator + extension + "_" + mes + ".asc");
                if (file.exists()) {
                    file.delete();
                }
                if (!carpetaAno.canWrite()) {
                    throw new IOException("You do not have sufficiente permissions to write in the path " + carpetaAno.getAbsoluteFile());
                }
                flujos[mes - 1] = new PrintWriter(new FileWriter(file, true), true);
                // Monthly values sit in fields 3 to 14 of a period line, so month mes is read from
                // field mes + 2.
                escribirArchivo(arreglo[mes + 2], indice, flujos[mes - 1], flujo_all, latitud, longitud);
            }
            // The header call and the twelve value calls only print, so this println ends the row
            // of the _all file.
            flujo_all.println();



            if (!creoCarpetas) {
                System.out.println("*******ERROR CREATING DIRECTORIES*******");
                throw new IOException("You do not have sufficient permissions to create a folder in the directory entered");
            }


            Date antes = new Date();
            System.out.println("Writing files " + extension + "_?.asc");
            System.out.println("Calculating an estimated time.........");
            System.out.println();

            System.out.println("0%");
            // Register 1 was handled above, so the loop starts at 2 and reads one register line
            // plus nPeriods period lines per pass.
            for (int registro = 2; registro <= nRegis; registro++) {
                linea = lectorArchivo.readLine();
                arreglo = linea.split("\\s+");
                indice = Integer.parseInt(arreglo[1]);
                latitud = Double.parseDouble(arreglo[6]);
                longitud = Double.parseDouble(arreglo[7]);


                // Progress is printed every 2000 registers as a truncated percentage; register
                // 4000 of 10000 prints 40 %.
                if (registro % 2000 == 0) {

                    System.out.println((int) (registro / (double) nRegis * 100) + " %");
                }

                if (registro == 1000) {

                    // Time spent since antes, about a thousand registers, is scaled to nRegis
                    // registers and turned into minutes; 3000 ms with 50000 registers gives 3000 ×
                    // 50000 / 1000 / 60000 = 2.5 minutes.
                    System.out.println("Estimated time: " + ((((new Date().getTime() - antes.getTime()) * (double) nRegis / 1000) / 60000)) + " minutes");
                }



                // Every period line of the block is read to keep the reader in step, but only the
                // one at posicion is written.
                for (int periodo = 1; periodo <= nPeriods; periodo++) {
                    if (periodo == posicion) {
                        escribirEncabezadoArchivo_All(indice, (27 + (nPeriods * (indice - 1)) + posicion + (indice - 1)) - 1, longitud, latitud, carpetaAno.getName(), flujo_all);

                        linea = lectorArchivo.readLine();
                        arreglo = linea.split("\\s+");
                        escribirArchivo(arreglo[3], indice, flujos[0], flujo_all, latitud, longitud);

                        for (int mes = 2; mes <= 12; mes++) {
                            escribirArchivo(arreglo[mes + 2], indice, flujos[mes - 1], flujo_all, latitud, longitud);
                        }
                        flujo_all.println();
                    } else {

                        // Non-chosen period lines are read and dropped.
                        linea = lectorArchivo.readLine();
                    }
                }



            }



            System.out.println("100%");
            // Each monthly file gets a final END line before all writers are closed.
            cerrarFlujosAno(flujos, flujo_all);
        } catch (FileNotFoundException e) {
            System.out.println("Problem to create the input stream to the entered file.");
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

    }








    /**
     * Writes every period of every register, keeping one folder, twelve month writers and one _all
     * writer open per period until cerrarFlujos runs.
     */
    private static void generarArchivos(File archivo, File carpeta) {
        BufferedReader lectorArchivo;
        String linea;
        String[] arreglo;
        double latitud, longitud;
        int indice;
        try {
            String nombreCarpetaPrincipal = archivo.getName();
            nombreCarpetaPrincipal = nombreCarpetaPrincipal.substring(12, nombreCarpetaPrincipal.length() - 8);
            File carpetaPrincipal = new File(carpeta.getAbsolutePath() + File.separator + nombreCarpetaPrincipal + File.separator);

            if (!carpetaPrincipal.exists()) {
                if (!carpetaPrincipal.mkdir()) {
                    System.out.println("*******ERROR CREATING DIRECTORIES*******");
                    throw new IOException("You do not have sufficient permissions to create a folder in the directory entered");
                }
            }

            lectorArchivo = new BufferedReader(new FileReader(archivo));
            // the sixth line holds the variable name
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            arreglo = linea.split(" ");
            String extension = arreglo[0].substring(1, arreglo[0].length());
            System.out.println("--------------------------------------------");
            System.out.println("Extension: " + linea.substring(arreglo[0].length() + 3, linea.length()));

            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();

            linea = lectorArchivo.readLine();
            arreglo = linea.split("\\s+");
            int nRegis = Integer.parseInt(arreglo[1].substring(0, arreglo[1].length() - 1));
            int nPeriods = Integer.parseInt(arreglo[3].substring(0, arreglo[3].length() - 1));
            System.out.println("Regis: " + nRegis + "     Periods: " + nPeriods);
            System.out.println("--------------------------------------------");

            // skip the rest of the header up to the first register line
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            linea = lectorArchivo.readLine();
            arreglo = linea.split("\\s+");
            indice = Integer.parseInt(arreglo[1]);
            latitud = Double.parseDouble(arreglo[6]);
            longitud = Double.parseDouble(arreglo[7]);



            // Arrays are indexed by period minus 1 and, for flujos, by month minus 1 in the second
            // dimension.
            File[] carpetas = new File[nPeriods];
            PrintWriter[][] flujos = new PrintWriter[nPeriods][12];
            PrintWriter[] flujos_all = new PrintWriter[nPeriods];
            boolean creoCarpetas = true;
            // While creating the folders and writers for each period, this loop also writes the
            // first register's values from each period line.
            for (int periodo = 1; (periodo <= nPeriods) && creoCarpetas; periodo++) {

                linea = lectorArchivo.readLine();
                arreglo = linea.split("\\s+");

                // Folder naming follows the same rule as the year mode: a single year or first
                // year and last year joined by an underscore.
                if (arreglo[1].equals(arreglo[2])) {
                    carpetas[periodo - 1] = new File(carpeta.getAbsolutePath() + File.separatorChar + nombreCarpetaPrincipal + File.separatorChar + arreglo[1] + File.separatorChar);
                } else {
                    carpetas[periodo - 1] = new File(carpeta.getAbsolutePath() + File.separatorChar + nombreCarpetaPrincipal + File.separatorChar + arreglo[1] + "_" + arreglo[2] + File.separatorChar);
                }
                // A failed mkdir sets creoCarpetas to false, which ends this loop after the
                // current period and raises the IOException below.
                if (!carpetas[periodo - 1].exists()) {
                    creoCarpetas = carpetas[periodo - 1].mkdir();
                }
                System.out.println("Path created: " + carpetas[periodo - 1].getName());

                File file_all = new File(carpetas[periodo - 1].getAbsoluteFile() + File.separator + extension + "_all.asc");
                if (file_all.exists()) {
                    file_all.delete();
                }
                // Deleting and then appending means each run replaces the previous output of the
                // same period.
                flujos_all[periodo - 1] = new PrintWriter(new FileWriter(file_all, true), true);
                flujos_all[periodo - 1].println("ID,Registro,Longitude,Latitude,Year,Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec");
                escribirEncabezadoArchivo_All(indice, 26 + periodo, longitud, latitud, carpetas[periodo - 1].getName(), flujos_all[periodo - 1]);



                for (int mes = 1; mes <= 12; mes++) {
                    File file = new File(carpetas[periodo - 1].getAbsoluteFile() + File.separator + extension + "_" + mes + ".asc");
                    if (file.exists()) {
                        file.delete();
                    }
                    if (!carpetas[periodo - 1].canWrite()) {
                        throw new IOException("You do not have sufficiente permissions to write in the path " + carpetas[periodo - 1].getAbsoluteFile());
                    }
                    flujos[periodo - 1][mes - 1] = new PrintWriter(new FileWriter(file, true), true);
                    // Month mes comes from field mes + 2 of the period line, and the value is
                    // written both to the month file and to the row of the _all file.
                    escribirArchivo(arreglo[mes + 2], indice, flujos[periodo - 1][mes - 1], flujos_all[periodo - 1], latitud, longitud);
                }
                flujos_all[periodo - 1].println();
            }


            if (!creoCarpetas) {
                System.out.println("*******ERROR CREATING DIRECTORIES*******");
                throw new IOException("You do not have sufficient permissions to create a folder in the directory entered");
            }


            Date antes = new Date();
            System.out.println("Writing files " + extension + "_?.asc");
            System.out.println("Calculating an estimated time.........");
            System.out.println();

            System.out.println("0%");
            // lineaRegistro grows by one per period line written across all registers, so with
            // indice as the register's ordinal, lineaRegistro + nPeriods + indice tracks the input
            // line of the period being written.
            int lineaRegistro = 26;
            for (int registro = 2; registro <= nRegis; registro++) {
                linea = lectorArchivo.readLine();
                arreglo = linea.split("\\s+");
                indice = Integer.parseInt(arreglo[1]);
                latitud = Double.parseDouble(arreglo[6]);
                longitud = Double.parseDouble(arreglo[7]);

                if (registro % 2000 == 0) {

                    System.out.println((int) (registro / (double) nRegis * 100) + " %");
                }

                if (registro == 1000) {

                    System.out.println("Estimated time: " + ((((new Date().getTime() - antes.getTime()) * (double) nRegis / 1000) / 60000)) + " minutes");
                }


                int periodo = 1;


                // Every period line of a register is written, in the same order as the folders
                // were created.
                while (periodo <= nPeriods) {
                    // For nPeriods 10, register 2, period 1 gives 26 + 10 + 2 = 38, which is its
                    // line in the input: 26 + 11 for the first block, plus 1.
                    escribirEncabezadoArchivo_All(indice, lineaRegistro + nPeriods + indice, longitud, latitud, carpetas[periodo - 1].getName(), flujos_all[periodo - 1]);

                    linea = lectorArchivo.readLine();
                    arreglo = linea.split("\\s+");
                    escribirArchivo(arreglo[3], indice, flujos[periodo - 1][0], flujos_all[periodo - 1], latitud, longitud);

                    for (int mes = 2; mes <= 12; mes++) {
                        escribirArchivo(arreglo[mes + 2], indice, flujos[periodo - 1][mes - 1], flujos_all[periodo - 1], latitud, longitud);
                    }
                    flujos_all[periodo - 1].println();

                    periodo = periodo + 1;
                    // The counter is not reset per register, which keeps the line-number formula
                    // correct for later blocks.
                    lineaRegistro = lineaRegistro + 1;
                }

            }



            System.out.println("100%");
            // Closes every monthly writer after an END line and then every _all writer.
            cerrarFlujos(flujos, flujos_all);


        } catch (FileNotFoundException e) {
            System.out.println("Problem to create the input stream to the entered file.");
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

    }


    /**
     * Adds one row "id,longitude,latitude,value" to a month file and extends the open row of the
     * _all file with ",value" without ending it.
     */
    private static void escribirArchivo(String valor, int indice, PrintWriter flujo, PrintWriter flujo_all, double latitud, double longitud) {
        flujo.println(indice + "," + longitud + "," + latitud + "," + valor);
          flujo_all.print("," + valor);
    }

    /**
     * Starts a row of the _all file without a line break; the caller must then append twelve
     * values and call println.
     */
    private static void escribirEncabezadoArchivo_All(int indice, int linea, double longitud, double latitud, String ano, PrintWriter flujo_all) {
        flujo_all.print(indice + "," + linea + "," + longitud + "," + latitud + "," + ano);
    }

    /**
     * Walks months in the outer loop and periods in the inner one, so flujos must have at least
     * one period row of 12 writers; _all files get no END line.
     */
    private static void cerrarFlujos(PrintWriter[][] flujos, PrintWriter[] flujos_all) {
        for (int row = 0; row < flujos[0].length; row++) {
            for (int col = 0; col < flujos.length; col++) {
                flujos[col][row].println("END");
                flujos[col][row].close();
            }
        }

        for (int c = 0; c < flujos_all.length; c++) {
            flujos_all[c].close();
        }
    }


    /**
     * Writes END to each of the twelve month files of the year folder and closes the single _all
     * writer without an END line.
     */
    private static void cerrarFlujosAno(PrintWriter[] flujos, PrintWriter flujo_all) {
        for (PrintWriter f : flujos) {
            f.println("END");
            f.close();
        }
        flujo_all.close();


    }
}
