/*
 * Stand-in for the engine server ("minerva"): its data-prep and text-file helpers. It reads delimited
 * text files, infers column types, finds the date formats that fit samples and writes split calculations.
 */
package com.vallalor.minerva.standin;

import com.vallalor.minerva.protobuf.SplitCalcsRequest;
import com.vallalor.minerva.protobuf.TextFileMetadataRequest;
import com.vallalor.minerva.protobuf.TextFileMetadataResponse;
import com.vallalor.minerva.protobuf.TextScanColumn;
import com.vallalor.minerva.protobuf.TextScanDataType;

import io.grpc.Status;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Delimited text files and the data-prep helpers of the stand-in.
 */
final class TextData {
    /** The date formats the stand-in knows, in the pattern notation of DateTimeFormatter (y for the year). */
    private static final List<String> DATE_FORMATS = List.of("yyyy-MM-dd", "yyyy/MM/dd", "MM/dd/yyyy", "dd/MM/yyyy", "dd.MM.yyyy",
            "MM-dd-yyyy", "dd-MM-yyyy", "yyyyMMdd", "MMM d, yyyy", "d MMM yyyy", "yyyy-MM-dd HH:mm:ss",
            "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");
    private static final Pattern REAL = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

    private TextData() {
    }

    /** Reads a delimited file into rows of fields. */
    private static List<List<String>> read(Path file, String charset, char delimiter, char quote) {
        try {
            return parse(Files.readString(file, charset(charset)), delimiter, quote);
        } catch (NoSuchFileException e) {
            throw MinervaStandInService.fail(Status.Code.NOT_FOUND, "No such file: " + file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The columns of a delimited file, with the request as applied (delimiter, quote and character set filled in). */
    static TextFileMetadataResponse metadata(TextFileMetadataRequest request) {
        Path file = Path.of(request.getFilename());
        String charset = charset(request.getCharacterSet()).name();
        char delimiter = delimiter(request.getColumnDelimiter());
        String quote = request.getQuoteCharacterForTextFields().isEmpty() ? "\"" : request.getQuoteCharacterForTextFields();
        List<List<String>> rows = read(file, charset, delimiter, quote.charAt(0));
        int headerRows = Math.max(0, Math.min(request.getNumberOfHeaderRows(), rows.size()));
        List<String> names = headerRows > 0 ? rows.get(0) : List.of();
        List<List<String>> data = rows.subList(headerRows, rows.size());
        int width = rows.stream().mapToInt(List::size).max().orElse(0);
        TextFileMetadataResponse.Builder response = TextFileMetadataResponse.newBuilder()
                .setRequest(request.toBuilder()
                        .setColumnDelimiter(String.valueOf(delimiter))
                        .setQuoteCharacterForTextFields(quote)
                        .setCharacterSet(charset));
        for (int i = 0; i < width; i++) {
            int column = i;
            TextScanDataType type = inferType(data.stream().filter(row -> row.size() > column).map(row -> row.get(column)).toList());
            response.addColumns(TextScanColumn.newBuilder()
                    .setName(column < names.size() && !names.get(column).isBlank() ? names.get(column) : "F" + (column + 1))
                    .setDataType(type)
                    .setCollation(type == TextScanDataType.TEXT_SCAN_DATA_TYPE_STRING ? request.getDataSourceLocale() : "")
                    .setOrdinalPosition(column + 1));
        }
        return response.build();
    }

    /** Min and max of a column of a delimited file with one header row ("separator" and "charset" settings). */
    static String[] columnMinMax(Path file, Map<String, String> settings, String column) {
        List<List<String>> rows = read(file, settings.getOrDefault("charset", ""), delimiter(settings.getOrDefault("separator", "")), '"');
        int index = rows.isEmpty() ? -1 : rows.get(0).indexOf(column);
        if (index < 0) {
            throw MinervaStandInService.fail(Status.Code.NOT_FOUND, "No column '" + column + "' in " + file);
        }
        return minMax(rows.stream().skip(1).filter(row -> row.size() > index).map(row -> row.get(index)).toList());
    }

    /** Splits text into rows of fields; a quoted field may hold delimiters, line breaks and doubled quotes. */
    private static List<List<String>> parse(String text, char delimiter, char quote) {
        List<List<String>> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == quote && i + 1 < text.length() && text.charAt(i + 1) == quote) {
                    field.append(quote);
                    i++;
                } else if (c == quote) {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == quote) {
                quoted = true;
            } else if (c == delimiter) {
                row.add(field.toString());
                field.setLength(0);
            } else if (c == '\n' || c == '\r') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                row.add(field.toString());
                field.setLength(0);
                rows.add(row);
                row = new ArrayList<>();
            } else {
                field.append(c);
            }
        }
        if (field.length() > 0 || !row.isEmpty()) {
            row.add(field.toString());
            rows.add(row);
        }
        return rows;
    }

    /** The first character of the given delimiter; a comma when none is given. */
    private static char delimiter(String given) {
        return given.isEmpty() ? ',' : given.charAt(0);
    }

    /** The named character set, UTF-8 when the name is empty. */
    private static Charset charset(String name) {
        try {
            return name.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(name);
        } catch (IllegalArgumentException e) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "Unknown character set '" + name + "'");
        }
    }

    /** The type of a column from its values; empty values don't count, and no values give STRING. */
    private static TextScanDataType inferType(List<String> values) {
        List<String> present = values.stream().map(String::trim).filter(v -> !v.isEmpty()).toList();
        if (present.isEmpty()) {
            return TextScanDataType.TEXT_SCAN_DATA_TYPE_STRING;
        } else if (present.stream().allMatch(v -> INTEGER.matcher(v).matches())) {
            return TextScanDataType.TEXT_SCAN_DATA_TYPE_INTEGER;
        } else if (present.stream().allMatch(v -> REAL.matcher(v).matches())) {
            return TextScanDataType.TEXT_SCAN_DATA_TYPE_REAL;
        } else if (present.stream().allMatch(v -> v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false"))) {
            return TextScanDataType.TEXT_SCAN_DATA_TYPE_BOOLEAN;
        }
        List<String> dateFormats = dateFormats(present, Locale.ENGLISH);
        if (dateFormats.isEmpty()) {
            return TextScanDataType.TEXT_SCAN_DATA_TYPE_STRING;
        }
        return dateFormats.get(0).contains("H") ? TextScanDataType.TEXT_SCAN_DATA_TYPE_DATETIME : TextScanDataType.TEXT_SCAN_DATA_TYPE_DATE;
    }

    /** The known date formats that parse every sample; none when there are no samples. */
    static List<String> dateFormats(List<String> samples, Locale locale) {
        List<String> formats = new ArrayList<>();
        if (samples.isEmpty()) {
            return formats;
        }
        for (String format : DATE_FORMATS) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format.replace('y', 'u'), locale)
                    .withResolverStyle(ResolverStyle.STRICT);
            try {
                samples.forEach(sample -> formatter.parse(sample.trim()));
                formats.add(format);
            } catch (DateTimeParseException e) {
                // this format doesn't fit every sample
            }
        }
        return formats;
    }

    /** SPLIT calculations of the request's column: FIRST n gives parts 1..n, LAST n -1..-n, ALL as many as the samples have. */
    static List<String> splitCalcs(SplitCalcsRequest request) {
        String delimiter = request.getDelimiterForCustomSplit();
        if (delimiter.isEmpty()) {
            throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "No delimiter to split on");
        }
        int count = request.getMaximumNumberOfCustomSeperatorSplits();
        int sign = 1;
        switch (request.getCustomSplitMode()) {
            case CUSTOM_SPLIT_ON_SEPERATORS_FIRST:
                break;
            case CUSTOM_SPLIT_ON_SEPERATORS_LAST:
                sign = -1;
                break;
            case CUSTOM_SPLIT_ON_SEPERATORS_ALL:
                count = request.getSampleDataList().stream()
                        .mapToInt(s -> s.split(Pattern.quote(delimiter), -1).length).max().orElse(0);
                break;
            default:
                throw MinervaStandInService.fail(Status.Code.INVALID_ARGUMENT, "No split mode given");
        }
        String column = "[" + request.getColumnName().replace("]", "]]") + "]";
        String quotedDelimiter = "'" + delimiter.replace("'", "''") + "'";
        List<String> calcs = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            calcs.add("SPLIT(" + column + ", " + quotedDelimiter + ", " + sign * i + ")");
        }
        return calcs;
    }

    /** The smallest and the largest non-empty value, compared as numbers when all are numbers; "" for none. */
    private static String[] minMax(List<String> values) {
        List<String> present = values.stream().map(String::trim).filter(v -> !v.isEmpty()).toList();
        Comparator<String> order = present.stream().allMatch(v -> REAL.matcher(v).matches())
                ? Comparator.comparing(BigDecimal::new)
                : Comparator.naturalOrder();
        return new String[] {
            present.stream().min(order).orElse(""),
            present.stream().max(order).orElse("")
        };
    }
}
