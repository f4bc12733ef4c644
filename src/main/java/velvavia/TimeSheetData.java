/*
 * AWT form that collects one time-sheet entry and sends it to a server over a socket. Releasing a
 * key in a field runs checkFields, which enables Done only while the eight required fields hold
 * non-blank text. Releasing a key or the mouse on Done runs sendData, which copies the fields into
 * a Data, wraps it in a NetData, writes it to host and port, and shows the reply's messages in the
 * prompt label. Cancel and closing the window end the whole program, and main needs the host and
 * port as its two arguments.
 */
package velvavia;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class TimeSheetData extends Frame
{
    /**
     * Builds the widgets and sizes the frame; host stays null and port 0 until the two-argument
     * constructor stores them.
     */
    public TimeSheetData()
    {
        initComponents();
        pack();
    }
    /**
     * The form that sends its entries to the server listening on host and port.
     */
    public TimeSheetData(String host, int port)
    {
        // Java requires this() to come first, so the form is fully built before host and port are
        // stored; nothing is sent until Done, so the order is harmless.
        this();
        this.host=host;
        this.port=port;
    }
    /**
     * Any key released while Cancel has focus, not only Enter or Space, exits the program.
     */
    private void buttonCancelKeyReleased(KeyEvent evt)
    {
        exitForm(null);
    }
    private void buttonCancelMouseReleased(MouseEvent evt)
    {
        exitForm(null);
    }
    /**
     * Any key released while Done has focus sends the entry, the same as a mouse release.
     */
    private void buttonDoneKeyReleased(KeyEvent evt)
    {
        sendData();
    }
    private void buttonDoneMouseReleased(MouseEvent evt)
    {
        sendData();
    }
    /**
     * Enables Done while every field but Comments holds text once trimmed.
     */
    private void checkFields()
    {
        // Comments is left out, so it is the one optional field.
        TextField[] required = {textFieldFirstName, textFieldLastName, textFieldEmail,
            textFieldProjectNumber, textFieldProjectName, textFieldClientName, textFieldDate,
            textFieldHours};
        boolean filled = true;
        for (TextField field : required)
        {
            // Once any field fails, the && keeps filled false; trim makes a field of only spaces
            // count as empty, so a first name of three spaces keeps Done disabled.
            filled = filled && field.getText().trim().length() > 0;
        }
        buttonDone.setEnabled(filled);
    }
    /**
     * The event is ignored, which lets the button handlers pass null; System.exit ends the whole
     * JVM, not just this frame.
     */
    private void exitForm(WindowEvent evt)
    {
        System.exit(0);
    }
    private void initComponents()
    {
        setTitle("Time Sheet Data");
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                exitForm(e);
            }
        }

);
        // Blank labels pad the West and East sides; the fields fill the Center, the buttons the
        // South and the prompt the North.
        setLayout(new BorderLayout(0,0));
        label2  = new Label();
        label2.setText("         ");
        add(label2, "West");
        label3 = new Label();
        label3.setText("         ");
        add(label3, "East");
        panel1 = new Panel();
        // Nine label/field rows in two columns. GridLayout fills row by row in add order, so each
        // label must be added directly before its field, or the pairs shift out of line.
        panel1.setLayout(new GridLayout(9,2));
        label5 = new Label();
        label5.setText("Your First Name");
        panel1.add(label5);
        textFieldFirstName = new TextField();
        textFieldFirstName.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldFirstNameKeyReleased(e);
            }
        }

);
        panel1.add(textFieldFirstName);
        label7 = new Label();
        label7.setText("Your Last Name");
        panel1.add(label7);
        textFieldLastName = new TextField();
        textFieldLastName.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldLastNameKeyReleased(e);
            }
        }

);
        panel1.add(textFieldLastName);
        label4 = new Label();
        label4.setText("Your E-mail");
        panel1.add(label4);
        textFieldEmail = new TextField();
        textFieldEmail.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldEmailKeyReleased(e);
            }
        }

);
        panel1.add(textFieldEmail);
        label8 = new Label();
        label8.setText("Project Number");
        panel1.add(label8);
        textFieldProjectNumber = new TextField();
        // Project Number and Client Name also recheck on Enter through their action listeners, on
        // top of the key-release check every field has.
        textFieldProjectNumber.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                textFieldProjectNumberActionPerformed(e);
            }
        }

);
        textFieldProjectNumber.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldProjectNumberKeyReleased(e);
            }
        }

);
        panel1.add(textFieldProjectNumber);
        label9 = new Label();
        label9.setText("Project Name");
        panel1.add(label9);
        textFieldProjectName = new TextField();
        textFieldProjectName.setName("");
        textFieldProjectName.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldProjectNameKeyReleased(e);
            }
        }

);
        panel1.add(textFieldProjectName);
        label10 = new Label();
        label10.setText("Client Name");
        panel1.add(label10);
        textFieldClientName = new TextField();
        textFieldClientName.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                textFieldClientNameActionPerformed(e);
            }
        }

);
        textFieldClientName.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldClientNameKeyReleased(e);
            }
        }

);
        panel1.add(textFieldClientName);
        label11 = new Label();
        label11.setText("Date");
        panel1.add(label11);
        textFieldDate = new TextField();
        textFieldDate.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldDateKeyReleased(e);
            }
        }

);
        panel1.add(textFieldDate);
        label6 = new Label();
        label6.setText("Number Of Hours");
        panel1.add(label6);
        textFieldHours = new TextField();
        textFieldHours.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldHoursKeyReleased(e);
            }
        }

);
        panel1.add(textFieldHours);
        label1 = new Label();
        label1.setText("Comments");
        panel1.add(label1);
        textFieldComments = new TextField();
        textFieldComments.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                textFieldCommentsKeyReleased(e);
            }
        }

);
        panel1.add(textFieldComments);
        add(panel1, "Center");
        panel2 = new Panel();
        // 13 components go into this grid, so GridLayout uses 4 columns, (13+4-1)/4, and Done
        // lands in cell 6 and Cancel in cell 7, the second and third columns of row two; adding or
        // removing a filler label before them shifts the buttons.
        panel2.setLayout(new GridLayout(4,4));
        label12 = new Label();
        label12.setText("             ");
        panel2.add(label12);
        label14 = new Label();
        panel2.add(label14);
        label15 = new Label();
        label15.setText("          ");
        panel2.add(label15);
        label16 = new Label();
        label16.setText("          ");
        panel2.add(label16);
        label17 = new Label();
        label17.setText("           ");
        panel2.add(label17);
        buttonDone = new Button();
        // Disabled until checkFields finds every required field filled.
        buttonDone.setEnabled(false);
        buttonDone.setLabel("Done");
        buttonDone.setName("buttonDone");
        buttonDone.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                buttonDoneKeyReleased(e);
            }
        }

);
        buttonDone.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                buttonDoneMouseReleased(e);
            }
        }

);
        panel2.add(buttonDone);
        buttonCancel = new Button();
        buttonCancel.setLabel("Cancel");
        buttonCancel.setName("buttonCancel");
        buttonCancel.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                buttonCancelKeyReleased(e);
            }
        }

);
        buttonCancel.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                buttonCancelMouseReleased(e);
            }
        }

);
        panel2.add(buttonCancel);
        label18 = new Label();
        label18.setText("           ");
        panel2.add(label18);
        label19 = new Label();
        label19.setText("             ");
        panel2.add(label19);
        label20 = new Label();
        label20.setText("              ");
        panel2.add(label20);
        label21 = new Label();
        label21.setText("          ");
        panel2.add(label21);
        label22 = new Label();
        label22.setText("           ");
        panel2.add(label22);
        label23 = new Label();
        label23.setText("           ");
        panel2.add(label23);
        add(panel2, "South");
        panel3 = new Panel();
        panel3.setLayout(new FlowLayout());
        label24 = new Label();
        // label24 doubles as the status line: sendData overwrites this prompt with the server's
        // reply or with the error text.
        label24.setText("    Please provide the following data        ");
        panel3.add(label24);
        add(panel3, "North");
    }
    /**
     * args[0] is the host and args[1] the port; missing arguments throw
     * ArrayIndexOutOfBoundsException and a non-numeric port throws NumberFormatException, both
     * before any window appears.
     */
    public static void main(String args[])
    {
        (new TimeSheetData(args[0], Integer.parseInt(args[1]))).show();
    }
    /**
     * Sends the entry to the server and shows its answer, or the error, in the prompt label.
     */
    private void sendData()
    {
        // A fresh Data on each send, so fields the form lacks keep their space-filled defaults and
        // nothing from an earlier send carries over.
        Data data = new Data();
        data.setEmail(textFieldEmail.getText());
        data.setFirstName(textFieldFirstName.getText());
        data.setLastName(textFieldLastName.getText());
        data.setProjectNumber(textFieldProjectNumber.getText());
        data.setProjectName(textFieldProjectName.getText());
        data.setClientName(textFieldClientName.getText());
        data.setDate(textFieldDate.getText());
        data.setHoursNum(textFieldHours.getText());
        data.setComment(textFieldComments.getText());
        NetData netData = new NetData();
        netData.setData(data);
        // One connection per send; try-with-resources closes the socket after the reply is read or
        // when an exception is thrown.
        try (Socket socket = new Socket(host, port))
        {
            // The output stream is created, written and flushed before the input stream, because
            // the ObjectInputStream constructor blocks until it reads the peer's stream header,
            // and the server needs the request before it answers.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(netData);
            out.flush();
            // A reply that is not a NetData throws ClassCastException, and one with no Data throws
            // NullPointerException at the next line; both land in the catch below.
            Data answer = ((NetData) new ObjectInputStream(socket.getInputStream()).readObject()).getData();
            // The two reply messages are joined with three spaces, for example "saved   mail
            // sent".
            label24.setText(answer.getDataBaseMessage() + "   " + answer.getEmailMessage());
        }
        catch (Exception e)
        {
            // Refused connections, I/O errors, unknown classes and bad replies all end up here as
            // the exception's toString; the form stays open, so the user can press Done again.
            label24.setText(e.toString());
        }
        // Re-lays out the frame so that a longer status text in label24 fits.
        pack();
    }
    /**
     * Every field handler only reruns checkFields, so Done's state follows each keystroke; the
     * Comments handler reruns it too, although Comments is not among the required fields.
     */
    private void textFieldCommentsKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldEmailKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldDateKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldFirstNameKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldHoursKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldLastNameKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldProjectNameKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldProjectNumberActionPerformed(ActionEvent evt)
    {
        checkFields();
    }
    private void textFieldProjectNumberKeyReleased(KeyEvent evt)
    {
        checkFields();
    }
    private void textFieldClientNameActionPerformed(ActionEvent evt)
    {
        checkFields();
    }
    private void textFieldClientNameKeyReleased(KeyEvent evt)
    {
        checkFields();
    }

    private Label label2;
    private Label label3;
    private Panel panel1;
    private Panel panel2;
    private Panel panel3;
    private Label label5;
    private TextField textFieldFirstName;
    private Label label7;
    private TextField textFieldLastName;
    private Label label4;
    private TextField textFieldEmail;
    private Label label8;
    private TextField textFieldProjectNumber;
    private Label label9;
    private TextField textFieldProjectName;
    private Label label10;
    private TextField textFieldClientName;
    private Label label11;
    private TextField textFieldDate;
    private Label label6;
    private TextField textFieldHours;
    private Label label1;
    private TextField textFieldComments;
    private Label label12;
    private Label label14;
    private Label label15;
    private Label label16;
    private Label label17;
    private Button buttonDone;
    private Button buttonCancel;
    private Label label18;
    private Label label19;
    private Label label20;
    private Label label21;
    private Label label22;
    private Label label23;
    /**
     * Prompt at start, then the status line that sendData rewrites.
     */
    private Label label24;
    /**
     * Set only by the two-argument constructor and read by sendData on each send.
     */
    private String host;
    private int port;
}
