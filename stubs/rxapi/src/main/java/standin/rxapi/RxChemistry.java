// Database API stand-in (stubs/rxapi): structure search over the substances of its data file, done by CDK.
package standin.rxapi;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import org.openscience.cdk.aromaticity.Aromaticity;
import org.openscience.cdk.exception.CDKException;
import org.openscience.cdk.fingerprint.CircularFingerprinter;
import org.openscience.cdk.graph.ConnectivityChecker;
import org.openscience.cdk.graph.Cycles;
import org.openscience.cdk.interfaces.IAtom;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.interfaces.IStereoElement;
import org.openscience.cdk.interfaces.ITetrahedralChirality;
import org.openscience.cdk.io.MDLV2000Reader;
import org.openscience.cdk.io.MDLV2000Writer;
import org.openscience.cdk.isomorphism.AtomMatcher;
import org.openscience.cdk.isomorphism.BondMatcher;
import org.openscience.cdk.isomorphism.Pattern;
import org.openscience.cdk.isomorphism.VentoFoggia;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.similarity.Tanimoto;
import org.openscience.cdk.smiles.SmilesParser;
import org.openscience.cdk.tools.manipulator.AtomContainerManipulator;

/**
 * Structures are SMILES or molfiles (V2000). Search options, as the component sends them:
 * <ul>
 * <li>search type: {@code exact} (the default), {@code substructure}, {@code sub_hetero} (a substructure
 * whose carbon atoms carry no further substituents; only its heteroatoms may), {@code similarity=NN}
 * (Tanimoto of ECFP4 fingerprints at least NN %);</li>
 * <li>stereo: none (stereo ignored), {@code stereo_absolute} (the query's configuration),
 * {@code stereo_relative} (the query's configuration or its mirror image);</li>
 * <li>{@code salts}: substances of several fragments may be hits (exact search then also finds a
 * substance one of whose fragments is the query, charges aside); {@code isotopes}: isotope-labelled
 * substances may be hits;</li>
 * <li>{@code atoms=a-b}, {@code fragments=a-b}, {@code rings=a-b}: ranges for the hit's heavy atoms,
 * fragments and ring closures;</li>
 * <li>role (reactions): {@code product}, {@code starting_material}, {@code reagent_or_catalyst}.</li>
 * </ul>
 */
final class RxChemistry {

    private static final Aromaticity AROMATICITY = new Aromaticity(Aromaticity.Model.Daylight, Cycles.or(Cycles.all(), Cycles.all(6)));

    /** Element and formal charge (exact search of a whole substance). */
    private static final AtomMatcher ELEMENT_AND_CHARGE = new AtomMatcher() {
        @Override
        public boolean matches(IAtom a, IAtom b) {
            return Objects.equals(a.getAtomicNumber(), b.getAtomicNumber())
                    && Objects.equals(charge(a), charge(b));
        }
    };

    private RxChemistry() {
    }

    static IAtomContainer parse(String structure) {
        try {
            IAtomContainer mol;
            if (structure.contains("\n")) {
                try (MDLV2000Reader reader = new MDLV2000Reader(new StringReader(structure))) {
                    mol = reader.read(SilentChemObjectBuilder.getInstance().newAtomContainer());
                }
            } else {
                mol = new SmilesParser(SilentChemObjectBuilder.getInstance()).parseSmiles(structure.trim());
            }
            mol = AtomContainerManipulator.suppressHydrogens(mol);
            AROMATICITY.apply(mol);
            return mol;
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid structure: " + e.getMessage());
        }
    }

    static String molfile(IAtomContainer mol) {
        StringWriter out = new StringWriter();
        try (MDLV2000Writer writer = new MDLV2000Writer(out)) {
            writer.write(mol);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write molfile: " + e.getMessage(), e);
        }
        return out.toString();
    }

    /** A structure query with its options. */
    static final class Search {
        final String role;
        private String type = "exact";
        private int similarity;
        private String stereo = "";
        private boolean salts;
        private boolean isotopes;
        private int[] atoms;
        private int[] fragments;
        private int[] rings;
        private final List<IAtomContainer> queries = new ArrayList<>();
        private BitSet fingerprint;

        Search(String structure, String options) {
            IAtomContainer query = parse(structure);
            String roleOption = "";
            for (String option : options.split(",")) {
                option = option.trim();
                if (option.isEmpty()) {
                    continue;
                }
                if (option.equals("exact") || option.equals("substructure") || option.equals("sub_hetero")) {
                    type = option;
                } else if (option.matches("similarity=\\d+")) {
                    type = "similarity";
                    similarity = Integer.parseInt(option.substring(11));
                } else if (option.equals("stereo_absolute") || option.equals("stereo_relative")) {
                    stereo = option;
                } else if (option.equals("product") || option.equals("starting_material") || option.equals("reagent_or_catalyst")) {
                    roleOption = option;
                } else if (option.equals("salts")) {
                    salts = true;
                } else if (option.equals("isotopes")) {
                    isotopes = true;
                } else if (option.matches("(atoms|fragments|rings)=\\d+-\\d+")) {
                    String[] range = option.substring(option.indexOf('=') + 1).split("-");
                    int[] bounds = {Integer.parseInt(range[0]), Integer.parseInt(range[1])};
                    if (option.startsWith("atoms")) {
                        atoms = bounds;
                    } else if (option.startsWith("fragments")) {
                        fragments = bounds;
                    } else {
                        rings = bounds;
                    }
                } else {
                    throw new IllegalArgumentException("Unknown structure search option: " + option);
                }
            }
            role = roleOption;
            if (stereo.isEmpty()) {
                IAtomContainer plain = copy(query);
                plain.setStereoElements(new ArrayList<>());
                queries.add(plain);
            } else {
                queries.add(query);
                if (stereo.equals("stereo_relative")) {
                    queries.add(mirror(query));
                }
            }
            if (type.equals("similarity")) {
                fingerprint = fingerprint(query);
            }
        }

        boolean matches(IAtomContainer target) {
            if (!isotopes && hasIsotope(target)) {
                return false;
            }
            List<IAtomContainer> parts = new ArrayList<>();
            for (IAtomContainer part : ConnectivityChecker.partitionIntoMolecules(target).atomContainers()) {
                parts.add(part);
            }
            if (!salts && parts.size() > 1) {
                return false;
            }
            int heavyAtoms = 0;
            for (IAtom atom : target.atoms()) {
                if (atom.getAtomicNumber() > 1) {
                    heavyAtoms++;
                }
            }
            int ringClosures = target.getBondCount() - target.getAtomCount() + parts.size();
            if (!inRange(atoms, heavyAtoms) || !inRange(fragments, parts.size()) || !inRange(rings, ringClosures)) {
                return false;
            }
            if (type.equals("similarity")) {
                return tanimoto(target) * 100 >= similarity;
            }
            for (IAtomContainer q : queries) {
                switch (type) {
                    case "exact":
                        if (VentoFoggia.findIdentical(q, ELEMENT_AND_CHARGE, BondMatcher.forOrder()).matches(target)) {
                            return true;
                        }
                        if (parts.size() > 1) {
                            Pattern fragment = VentoFoggia.findIdentical(q, AtomMatcher.forElement(), BondMatcher.forOrder());
                            for (IAtomContainer part : parts) {
                                if (fragment.matches(part)) {
                                    return true;
                                }
                            }
                        }
                        break;
                    case "substructure":
                        if (VentoFoggia.findSubstructure(q).matches(target)) {
                            return true;
                        }
                        break;
                    default: // sub_hetero
                        if (VentoFoggia.findSubstructure(q).matchAll(target)
                                .filter(map -> carbonsUnsubstituted(q, target, map)).atLeast(1)) {
                            return true;
                        }
                        break;
                }
            }
            return false;
        }

        private double tanimoto(IAtomContainer target) {
            try {
                return Tanimoto.calculate(fingerprint, fingerprint(target));
            } catch (CDKException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean carbonsUnsubstituted(IAtomContainer query, IAtomContainer target, int[] map) {
        for (int i = 0; i < map.length; i++) {
            if (query.getAtom(i).getAtomicNumber() == 6
                    && heavyDegree(target, target.getAtom(map[i])) != heavyDegree(query, query.getAtom(i))) {
                return false;
            }
        }
        return true;
    }

    private static int heavyDegree(IAtomContainer mol, IAtom atom) {
        int degree = 0;
        for (IAtom neighbour : mol.getConnectedAtomsList(atom)) {
            if (neighbour.getAtomicNumber() > 1) {
                degree++;
            }
        }
        return degree;
    }

    private static boolean hasIsotope(IAtomContainer mol) {
        for (IAtom atom : mol.atoms()) {
            if (atom.getMassNumber() != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean inRange(int[] range, int value) {
        return range == null || (value >= range[0] && value <= range[1]);
    }

    private static Integer charge(IAtom atom) {
        return atom.getFormalCharge() == null ? 0 : atom.getFormalCharge();
    }

    private static BitSet fingerprint(IAtomContainer mol) {
        try {
            return new CircularFingerprinter(CircularFingerprinter.CLASS_ECFP4).getBitFingerprint(mol).asBitSet();
        } catch (CDKException e) {
            throw new IllegalArgumentException("Cannot fingerprint structure: " + e.getMessage());
        }
    }

    private static IAtomContainer copy(IAtomContainer mol) {
        try {
            return mol.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mirror image: every stereocentre inverted. */
    private static IAtomContainer mirror(IAtomContainer mol) {
        IAtomContainer copy = copy(mol);
        for (IStereoElement<?, ?> element : copy.stereoElements()) {
            if (element instanceof ITetrahedralChirality) {
                ITetrahedralChirality centre = (ITetrahedralChirality) element;
                centre.setStereo(centre.getStereo().invert());
            }
        }
        return copy;
    }
}
